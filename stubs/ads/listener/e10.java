// Stand-in for the Google Mobile Ads SDK's internal NativeAd (obfuscated ads.listener.e10): the plain native ad the
// fake ad service delivers, with a headline, body, call to action and icon (c.b).
package ads.listener;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public final class e10 extends NativeAd {
    public static final class Icon {
        public final Drawable b;

        Icon(Drawable drawable) {
            this.b = drawable;
        }
    }

    public final Icon c = new Icon(new ColorDrawable(0xFF2E7D32));

    @Override
    public String getHeadline() {
        return "Test Ad";
    }

    @Override
    public String getBody() {
        return "A plain ad from the ad stand-in.";
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    /** The plain ad holds no resources. */
    @Override
    public void destroy() {
    }
}
