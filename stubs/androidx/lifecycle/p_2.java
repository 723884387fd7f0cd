// Stand-in for an ad SDK lambda (R8 put it in this package) that hands an app event to an ad view listener.
package androidx.lifecycle;

import ads.listener.AdViewListenerStub;
import ads.listener.AppEventData;
import ads.listener.ResultCallback;

public final class p_2 implements ResultCallback<AdViewListenerStub> {
    public final AppEventData appEventData;
    public final int kind;

    public p_2(AppEventData appEventData, int kind) {
        this.appEventData = appEventData;
        this.kind = kind;
    }

    @Override
    public void accept(AdViewListenerStub listener) throws android.os.RemoteException {
        listener.onViewAppEvent(appEventData);
    }
}
