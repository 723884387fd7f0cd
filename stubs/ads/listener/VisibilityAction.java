// Stand-in for the ad SDK's internal action that tells a listener the ad's visibility.
package ads.listener;

public final class VisibilityAction implements ListenerAction {
    public final boolean visible;

    public VisibilityAction(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void accept(Object target) {
        ((AdLifecycleListener) target).onVisibilityChanged(visible);
    }
}
