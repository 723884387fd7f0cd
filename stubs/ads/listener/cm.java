// Stand-in for the Google Mobile Ads SDK's client registry (obfuscated ads.listener.cm): cm.f.b is the ad service.
package ads.listener;

public final class cm {
    public static final cm f = new cm();

    public final am b = new am();
}
