// Stand-in for the ad SDK's internal cache of ad responses.
package ads.listener;

public interface AdResponseCache {
}
