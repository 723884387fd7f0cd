// Stand-in for the ad SDK's internal renderer of native ads.
package ads.listener;

public interface NativeAdRenderer {
}
