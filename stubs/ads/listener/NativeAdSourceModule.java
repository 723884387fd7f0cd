// Stand-in for the ad SDK's internal (Dagger) module that provides the native ad source.
package ads.listener;

public class NativeAdSourceModule implements InstanceProvider<Object> {
    public final Object source;

    public NativeAdSourceModule(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    @Override
    public Object get() {
        return source;
    }
}
