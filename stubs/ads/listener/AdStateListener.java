// Stand-in for the ad SDK's internal listener of an ad's state.
package ads.listener;

public interface AdStateListener {
    void onStateChanged();
}
