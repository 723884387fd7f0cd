// Stand-in for the ad SDK's internal queue of ad requests.
package ads.listener;

public interface AdRequestQueue {
}
