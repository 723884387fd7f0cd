// Stand-in for the Google Mobile Ads SDK's RewardedAd (obfuscated j5.a_2): the app only keeps the loaded ad.
package j5;

public class a_2 {
}
