// Stand-in for the Google Mobile Ads SDK's fallback ad loader (obfuscated ads.listener.vo), used when building the
// real loader failed: it loads nothing.
package ads.listener;

import u4.e_2;

public final class vo implements e_2.RemoteLoader {
    public vo(wo binder) {
    }

    @Override
    public void m3(mo request) {
    }
}
