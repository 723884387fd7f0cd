// Stand-in for the Google Mobile Ads SDK's InterstitialAd (obfuscated d5.a_2): a(...) = load, b = set the
// FullScreenContentCallback, d(activity) = show.
package d5;

import android.app.Activity;
import android.content.Context;

import ads.listener.am;
import ads.listener.cm;
import u4.FullScreenAdDialog;
import u4.d_2;
import u4.f_2;
import u4.k_2;

public class a_2 {
    private d_2 callback;

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        cm.f.b.request(new am.Result() {
            @Override
            public void loaded() {
                loadCallback.d(new a_2());
            }

            @Override
            public void failed(k_2 error) {
                loadCallback.b(error);
            }
        });
    }

    public void b(d_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        FullScreenAdDialog.show(activity, callback);
    }
}
