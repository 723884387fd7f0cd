// Stand-in for the ad SDK's internal action that tells a listener an ad was cancelled.
package actions;

import ads.listener.AdInfo;
import ads.listener.AdLifecycleListener;
import ads.listener.ListenerAction;

public final class CancelAction implements ListenerAction {
    public final AdInfo info;
    public final int kind;

    public CancelAction(AdInfo info, int kind) {
        this.info = info;
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        ((AdLifecycleListener) target).onCancel(info);
    }
}
