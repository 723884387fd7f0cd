// Stand-in for the ad SDK's internal listener of ad events.
package ads.listener;

public interface AdEventContract {
    void onAppEvent(AdEventData adEvent);

    void onAdEvent(AdEventData adEvent);
}
