// Stand-in for the ad SDK's internal (Dagger) provider of a set of listeners.
package ads.listener;

import java.util.Set;

public class ListenerSetFactory implements InstanceProvider<Set<ListenerEntry<Object>>> {
    public final Set<ListenerEntry<Object>> listeners;

    public ListenerSetFactory(Set<ListenerEntry<Object>> listeners) {
        this.listeners = listeners;
    }

    @Override
    public Set<ListenerEntry<Object>> get() {
        return listeners;
    }
}
