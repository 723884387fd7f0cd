// Stand-in for the UMP consent SDK's main-thread handler holder (obfuscated h6.k0_2).
package h6;

import android.os.Handler;
import android.os.Looper;

public final class k0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private k0_2() {
    }
}
