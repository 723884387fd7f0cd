// Stand-in for the ad SDK's internal action that tells a listener an ad failed.
package ads.listener;

public final class ErrorAction implements ListenerAction {
    public final AdInfo info;
    public final int kind;

    public ErrorAction(AdInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        ((AdLifecycleListener) target).onError(info);
    }
}
