// Stand-in for the ad SDK's internal (Dagger) module that provides the request configuration.
package ads.listener;

public class AdRequestConfigModule implements InstanceProvider<AdRequestConfig> {
    public final AdRequestConfig config;

    public AdRequestConfigModule(AdRequestConfig config) {
        this.config = config;
    }

    public AdRequestConfig getConfig() {
        return config;
    }

    @Override
    public AdRequestConfig get() {
        return config;
    }
}
