// Stand-in for the Google Mobile Ads SDK's NativeAd (not served in a usable version): the assets the app shows;
// a() is the obfuscated name of destroy().
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract void destroy();

    public void a() {
        destroy();
    }
}
