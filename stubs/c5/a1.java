// Stand-in for the Google Mobile Ads SDK's client logger (obfuscated c5.a1): logs to Logcat.
package c5;

import android.util.Log;

public final class a1 {
    private static final String TAG = "Ads";

    private a1() {
    }

    public static void h(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void k(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void l(String message, Throwable t) {
        Log.w(TAG, message, t);
    }
}
