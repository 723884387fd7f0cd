// Stand-in for the ad SDK's internal listener of an ad's life.
package ads.listener;

public interface AdListenerContract {
    void onAdLoaded();

    void onAdImpression();

    void onAdStarted();

    void onAdCompleted();

    void onAdLeftApp();
}
