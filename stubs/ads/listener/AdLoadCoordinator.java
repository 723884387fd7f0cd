// Stand-in for the ad SDK's internal coordinator of ad loads: the parts it works with.
package ads.listener;

import android.os.Bundle;

public class AdLoadCoordinator {
    public final AdRequestQueue queue;
    public final AdResponseCache cache;
    public final Bundle environment;
    public final RequestSettings settings;

    public AdLoadCoordinator(AdRequestQueue queue, AdResponseCache cache, Bundle environment, RequestSettings settings) {
        this.queue = queue;
        this.cache = cache;
        this.environment = environment;
        this.settings = settings;
    }
}
