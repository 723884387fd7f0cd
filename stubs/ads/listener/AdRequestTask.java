// Stand-in for the ad SDK's internal ad request task: where it runs and what it requests.
package ads.listener;

import java.util.concurrent.Executor;

public class AdRequestTask {
    public final Executor executor;
    public final AdRequestTracker tracker;
    public final AdRequestConfig config;
    public final String adUnitId;

    public AdRequestTask(Executor executor, AdRequestTracker tracker, AdRequestConfig config, String adUnitId) {
        this.executor = executor;
        this.tracker = tracker;
        this.config = config;
        this.adUnitId = adUnitId;
    }
}
