// Stand-in for In-App Messaging's Logging.logi.
package z7;

import android.util.Log;

public final class t0_2 {
    public static void C(String message) {
        Log.i("FIAM.Headless", message);
    }
}
