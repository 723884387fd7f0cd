/*
 * Supplies a SignalBundle built from the Context and AdRequestConfig held by two injected
 * providers. Each get() call reads both providers again and creates a new bundle.
 */
package ads.listener;

import android.content.Context;

public final class BundleFactory implements InstanceFactory<SignalBundle> {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<AdRequestConfig> configProvider;

    public BundleFactory(BundleModule module, InstanceProvider<Context> contextProvider, InstanceProvider<AdRequestConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final SignalBundle get() {
        // The providers must be the concrete ContextModule and AdRequestConfigModule types,
        // because get() casts them and throws ClassCastException otherwise.
        Context context = ((ContextModule) this.contextProvider).getContext();
        AdRequestConfig config = ((AdRequestConfigModule) this.configProvider).getConfig();
        return new SignalBundle(context, config.clientInfo);
    }
}
