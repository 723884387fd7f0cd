// Stand-in for the Google Mobile Ads SDK's AdSize (obfuscated u4.g_2): a banner's size in dp.
package u4;

public final class g_2 {
    /** AdSize.INVALID. */
    public static final g_2 q = new g_2(0, 0);

    public final int a;
    public final int b;
    /** Set for an anchored adaptive size. */
    public boolean d;

    public g_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
