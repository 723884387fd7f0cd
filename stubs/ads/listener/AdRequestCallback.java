// Stand-in for the ad SDK's internal callback of an ad request.
package ads.listener;

public interface AdRequestCallback {
}
