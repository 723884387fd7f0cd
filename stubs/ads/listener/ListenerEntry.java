// Stand-in for the ad SDK's internal pair of a listener and the executor it is called on.
package ads.listener;

import java.util.concurrent.Executor;

public final class ListenerEntry<T> {
    public final T listener;
    public final Executor executor;

    public ListenerEntry(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
