// Stand-in for the ad SDK's internal action run on each listener of a set.
package ads.listener;

public interface ListenerAction {
    void accept(Object target);
}
