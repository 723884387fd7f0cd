// Stand-in for the ad SDK's internal factory of ad size information: the display's metrics.
package ads.listener;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSizeInfoFactory {
    public final Context context;

    public AdSizeInfoFactory(Context context) {
        this.context = context;
    }

    public DisplayMetrics create() {
        return context.getResources().getDisplayMetrics();
    }
}
