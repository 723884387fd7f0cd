// Stand-in for the ad SDK's AdListener: each event does nothing unless overridden.
package adevents;

public abstract class AdEventListener {
    public void onClicked() {
    }

    public void onClosed() {
    }

    public void onFailed(AdFailure failure) {
    }

    public void onImpression() {
    }

    public void onLoaded() {
    }

    public void onOpened() {
    }
}
