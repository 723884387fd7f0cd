// Stand-in for the Google Mobile Ads SDK's app-open load-callback wrapper (obfuscated ads.listener.wg_2).
package ads.listener;

public final class wg_2 {
    public final w4.a_2.a_3 a;

    public wg_2(w4.a_2.a_3 callback, String adUnitId) {
        this.a = callback;
    }
}
