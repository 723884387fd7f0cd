// Stand-in for the ad SDK's internal listener of an opened ad.
package ads.listener;

public interface AdOpenContract {
    void onAdOpened();
}
