// Stand-in for the ad SDK's internal helper holding what an ad needs of its context.
package ads.listener;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdContextHelper {
    public final Context context;
    public final AdWebSettings settings;
    public final AdRequestConfig config;
    public final DisplayMetrics sizeInfo;

    public AdContextHelper(Context context, AdWebSettings settings, AdRequestConfig config, DisplayMetrics sizeInfo) {
        this.context = context;
        this.settings = settings;
        this.config = config;
        this.sizeInfo = sizeInfo;
    }
}
