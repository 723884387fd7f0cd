// Stand-in for the Google Mobile Ads SDK's rewarded load-callback wrapper (obfuscated ads.listener.v40).
package ads.listener;

public final class v40 {
    public final d5.b_2 a;

    public v40(d5.b_2 callback, w40 loader) {
        this.a = callback;
    }
}
