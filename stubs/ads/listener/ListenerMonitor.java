// Stand-in for the ad SDK's internal monitor of a listener group: what it watches and where it runs.
package ads.listener;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class ListenerMonitor {
    public final ListenerGroup group;
    public final Set<ListenerEntry<Object>> listeners;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    public ListenerMonitor(ListenerGroup group, Set<ListenerEntry<Object>> listeners, Executor executor, ScheduledExecutorService scheduler) {
        this.group = group;
        this.listeners = listeners;
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
