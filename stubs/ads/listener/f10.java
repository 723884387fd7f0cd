// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener wrapper (obfuscated ads.listener.f10).
package ads.listener;

import com.google.android.gms.ads.nativead.NativeAd;

public final class f10 {
    public final NativeAd.OnNativeAdLoadedListener a;

    public f10(NativeAd.OnNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
