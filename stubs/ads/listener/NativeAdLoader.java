// Stand-in for the ad SDK's internal loader of native ads.
package ads.listener;

public interface NativeAdLoader {
}
