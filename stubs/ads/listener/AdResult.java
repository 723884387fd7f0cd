// Stand-in for the ad SDK's internal result of an ad (its paid event).
package ads.listener;

public class AdResult {
}
