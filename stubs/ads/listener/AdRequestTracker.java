// Stand-in for the ad SDK's internal tracker of ad requests.
package ads.listener;

public interface AdRequestTracker {
}
