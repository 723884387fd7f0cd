// Stand-in for the Timber-like logger the app calls under this name: writes to Logcat.
package ch;

import android.util.Log;

public class a_2 {
    public static final a_2 a = new a_2();
    private static final String TAG = "VPN";

    /** Debug message. */
    public void a(String message) {
        Log.d(TAG, message);
    }

    /** Error with its cause. */
    public void d(Throwable t, String message) {
        Log.e(TAG, message, t);
    }
}
