// Stand-in for the ad SDK's internal listener of a closed ad.
package ads.listener;

public interface AdCloseContract {
    void onAdClosed();
}
