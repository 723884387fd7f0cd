// Stand-in for the Google Mobile Ads SDK's client-side broker (obfuscated ads.listener.am): here it is the fake ad
// service every ad load goes through. It answers each request after a short delay on the main looper, as a plain
// ad would, or with "no fill" while a test has set failLoads.
package ads.listener;

import android.os.Handler;
import android.os.Looper;

import u4.k_2;

public final class am {
    /** Time a request takes to be answered. */
    public static final long LATENCY_MS = 100;

    /** Only tests set this: while true every request fails with "no fill". */
    public static volatile boolean failLoads;

    public interface Result {
        void loaded();

        void failed(k_2 error);
    }

    public void request(Result result) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (failLoads) result.failed(new k_2(3, "No fill."));
            else result.loaded();
        }, LATENCY_MS);
    }
}
