// Stand-in for the Google Mobile Ads SDK's AdListener wrapper (obfuscated ads.listener.xk).
package ads.listener;

import u4.c_2;

public final class xk {
    public final c_2 a;

    public xk(c_2 listener) {
        this.a = listener;
    }
}
