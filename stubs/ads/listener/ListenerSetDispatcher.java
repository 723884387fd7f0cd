// Stand-in for the ad SDK's internal multicaster: runs an action on every listener, each on its executor.
package ads.listener;

import java.util.Set;

import logging.AdLog;

public class ListenerSetDispatcher<T> {
    public final Set<ListenerEntry<T>> listeners;

    public ListenerSetDispatcher(Set<ListenerEntry<T>> listeners) {
        this.listeners = listeners;
    }

    /** A listener that throws is logged; the others still get the action. */
    public final void dispatch(ListenerAction action) {
        for (ListenerEntry<T> entry : listeners) {
            entry.executor.execute(() -> {
                try {
                    action.accept(entry.listener);
                } catch (RuntimeException e) {
                    AdLog.warn("A listener failed.", e);
                }
            });
        }
    }
}
