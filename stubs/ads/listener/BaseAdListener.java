// Stand-in for the ad SDK's internal base of ad event listeners.
package ads.listener;

public abstract class BaseAdListener {
    public abstract void onAdSwiped();
}
