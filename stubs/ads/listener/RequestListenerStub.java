// Stand-in for the ad SDK's remote listener of paid events (an AIDL interface).
package ads.listener;

import android.os.RemoteException;

public interface RequestListenerStub {
    void onPaidEvent(AdResult result) throws RemoteException;
}
