// Stand-in for the Google Mobile Ads SDK's VideoOptions parcel (obfuscated ads.listener.hp); the plain native ad has
// no video.
package ads.listener;

import u4.q;

public final class hp {
    public hp(q options) {
    }
}
