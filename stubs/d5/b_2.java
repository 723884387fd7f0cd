// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (obfuscated d5.b_2): b(error) = failed to
// load, d(ad) = loaded.
package d5;

import u4.k_2;

public abstract class b_2 {
    public void b(k_2 error) {
    }

    public void d(Object ad) {
    }
}
