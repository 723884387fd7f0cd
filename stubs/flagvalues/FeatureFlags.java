// Stand-in for the ad SDK's internal feature flags: supplier gives the flag read.
package flagvalues;

import java.util.function.Supplier;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public final Supplier<FeatureFlagValues> supplier = () -> new FeatureFlagValues("feature_flag", Boolean.FALSE);
}
