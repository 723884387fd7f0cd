// Stand-in for the ad SDK's internal call that hands a paid event to its listener.
package callbacks;

import ads.listener.AdResult;
import ads.listener.RequestListenerStub;
import ads.listener.ResultCallback;

public final class PaidEventCallback implements ResultCallback<RequestListenerStub> {
    public final AdResult result;
    public final int kind;

    public PaidEventCallback(AdResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void accept(RequestListenerStub listener) throws android.os.RemoteException {
        listener.onPaidEvent(result);
    }
}
