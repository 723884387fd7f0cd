// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (obfuscated u4.d_2): a() = dismissed,
// c(error) = failed to show, e() = showed.
package u4;

public abstract class d_2 {
    public void a() {
    }

    public void c(a_2 error) {
    }

    public void e() {
    }
}
