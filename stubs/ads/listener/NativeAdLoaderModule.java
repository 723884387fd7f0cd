// Stand-in for the ad SDK's internal (Dagger) module that provides the native ad loader.
package ads.listener;

public class NativeAdLoaderModule implements InstanceProvider<NativeAdLoader> {
    public final InstanceProvider<NativeAdLoader> loaderSource;

    public NativeAdLoaderModule(InstanceProvider<NativeAdLoader> loaderSource) {
        this.loaderSource = loaderSource;
    }

    @Override
    public NativeAdLoader get() {
        return loaderSource.get();
    }
}
