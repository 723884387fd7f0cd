// Stand-in for the Google Mobile Ads SDK's AppOpenAd (obfuscated w4.a_2): a = set the FullScreenContentCallback,
// b(activity) = show; a_3 = AppOpenAdLoadCallback (b = failed to load, d = loaded).
package w4;

import android.app.Activity;

import u4.FullScreenAdDialog;
import u4.d_2;
import u4.k_2;

public class a_2 {
    private d_2 callback;

    public void a(d_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        FullScreenAdDialog.show(activity, callback);
    }

    public abstract static class a_3 {
        public void b(k_2 error) {
        }

        public void d(Object ad) {
        }
    }
}
