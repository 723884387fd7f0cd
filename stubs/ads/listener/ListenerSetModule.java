// Stand-in for the ad SDK's internal (Dagger) module of a set of listeners.
package ads.listener;

import java.util.Set;

public class ListenerSetModule implements InstanceProvider<Set<ListenerEntry<Object>>> {
    public final ListenerSetFactory setFactory;

    public ListenerSetModule(ListenerSetFactory setFactory) {
        this.setFactory = setFactory;
    }

    @Override
    public Set<ListenerEntry<Object>> get() {
        return setFactory.get();
    }
}
