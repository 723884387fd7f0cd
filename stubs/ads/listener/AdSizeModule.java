// Stand-in for the ad SDK's internal (Dagger) module of the ad size factory.
package ads.listener;

import android.util.DisplayMetrics;

public class AdSizeModule implements InstanceProvider<DisplayMetrics> {
    public final AdSizeInfoFactory factory;

    public AdSizeModule(AdSizeInfoFactory factory) {
        this.factory = factory;
    }

    @Override
    public DisplayMetrics get() {
        return factory.create();
    }
}
