// Stand-in for the Google Mobile Ads SDK's AdRequest and AdRequest.Builder (obfuscated u4.f_2 / f_2.a_2).
package u4;

import ads.listener.lo;
import ads.listener.mo;

public class f_2 {
    /** The request data sent to the ad service. */
    public final mo a;

    public f_2(a_2 builder) {
        this.a = new mo(builder.a);
    }

    public static class a_2 {
        public final lo a = new lo();
    }
}
