// Stand-in for the Google Mobile Ads SDK's AdListener (obfuscated u4.c_2); c(error) = onAdFailedToLoad.
package u4;

public abstract class c_2 {
    public void c(k_2 error) {
    }
}
