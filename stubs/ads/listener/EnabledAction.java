// Stand-in for the ad SDK's internal action that tells a listener whether the ad is enabled.
package ads.listener;

public final class EnabledAction implements ListenerAction {
    public final boolean enabled;

    public EnabledAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void accept(Object target) {
        ((AdLifecycleListener) target).onEnabledChanged(enabled);
    }
}
