// Stand-in for the Google Mobile Ads SDK's internal AdRequest data (obfuscated ads.listener.mo); the fake ad service
// serves every request the same, so nothing of the builder is kept.
package ads.listener;

public final class mo {
    public mo(lo builder) {
    }
}
