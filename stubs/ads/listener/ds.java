// Stand-in for the Google Mobile Ads SDK's NativeAdOptions parcel (obfuscated ads.listener.ds); the plain native ad
// of this stand-in has no options to apply.
package ads.listener;

public final class ds {
    public ds(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, hp videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
