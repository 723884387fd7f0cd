// Stand-in for the ad SDK's internal listener of app events and requests.
package ads.listener;

public interface AdStateContract {
    void onAppEventSent(AppEventData appEventData, String name, String value);

    void onRequest(AdRequestCallback requestCallback);
}
