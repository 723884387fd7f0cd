// Stand-in for the ad SDK's internal assembler of native ads: the parts it works with.
package ads.listener;

public class NativeAdAssembler {
    public final NativeAdRenderer renderer;
    public final Object source;
    public final AdMonitor monitor;
    public final NativeAdLoader loader;

    public NativeAdAssembler(NativeAdRenderer renderer, Object source, AdMonitor monitor, NativeAdLoader loader) {
        this.renderer = renderer;
        this.source = source;
        this.monitor = monitor;
        this.loader = loader;
    }
}
