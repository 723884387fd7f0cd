// Stand-in for the Google Mobile Ads SDK's AdView (obfuscated u4.h_2): a banner that asks the fake ad service and,
// once answered, shows a plain "Test Ad" strip of the requested size; a failed load goes to the AdListener.
package u4;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.listener.am;
import ads.listener.cm;
import ads.listener.ml;
import ads.listener.mo;
import ads.listener.wg_2;
import ads.listener.xm;

public class h_2 extends FrameLayout {
    /** The AdView's internal state: i = the remote ad manager (null until a load). */
    public static final class State {
        public xm i;
    }

    public final State v = new State();
    private String adUnitId;
    private g_2 adSize = g_2.q;
    private c_2 adListener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void a(f_2 request) {
        v.i = new xm() {
            @Override
            public void i1(ml options) {
            }

            @Override
            public void V1(wg_2 listener) {
            }

            @Override
            public void L3(mo r) {
            }

            @Override
            public void D() {
                removeAllViews();
            }
        };
        cm.f.b.request(new am.Result() {
            @Override
            public void loaded() {
                TextView ad = new TextView(getContext());
                ad.setText("Test Ad");
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xC4));
                ad.setTextColor(Color.BLACK);
                float density = getResources().getDisplayMetrics().density;
                removeAllViews();
                addView(ad, new LayoutParams(Math.round(adSize.a * density), Math.round(adSize.b * density)));
            }

            @Override
            public void failed(k_2 error) {
                if (adListener != null) adListener.c(error);
            }
        });
    }
}
