// Stand-in for the ad SDK's logger.
package logging;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void logWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
