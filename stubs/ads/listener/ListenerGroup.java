// Stand-in for the ad SDK's internal group of listeners an action is dispatched to.
package ads.listener;

import java.util.Set;

public class ListenerGroup extends ListenerSetDispatcher<Object> {
    public ListenerGroup(Set<ListenerEntry<Object>> listeners) {
        super(listeners);
    }
}
