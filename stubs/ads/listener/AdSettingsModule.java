// Stand-in for the ad SDK's internal (Dagger) module that holds the web settings.
package ads.listener;

public class AdSettingsModule implements InstanceProvider<AdWebSettings> {
    public final Holder holder;

    public AdSettingsModule(AdWebSettings settings) {
        this.holder = new Holder(settings);
    }

    @Override
    public AdWebSettings get() {
        return holder.settings;
    }

    public static final class Holder {
        public final AdWebSettings settings;

        public Holder(AdWebSettings settings) {
            this.settings = settings;
        }
    }
}
