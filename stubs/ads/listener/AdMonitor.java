// Stand-in for the ad SDK's internal monitor of ads.
package ads.listener;

public interface AdMonitor {
}
