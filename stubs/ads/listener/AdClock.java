// Stand-in for the ad SDK's internal clock.
package ads.listener;

public interface AdClock {
}
