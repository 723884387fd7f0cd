// Stand-in for the ad SDK's internal actions that need no argument.
package ads.listener;

public final class CommonActions {
    public static final ListenerAction FINISH = target -> ((AdLifecycleListener) target).onFinish();
}
