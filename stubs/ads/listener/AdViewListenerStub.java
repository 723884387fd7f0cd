// Stand-in for the ad SDK's remote ad view listener (an AIDL interface).
package ads.listener;

import android.os.RemoteException;

public interface AdViewListenerStub {
    void onViewEventCode(int code) throws RemoteException;

    void onViewClosed() throws RemoteException;

    void onViewOpened() throws RemoteException;

    void onViewStarted() throws RemoteException;

    void onViewLoaded() throws RemoteException;

    void onViewImpression() throws RemoteException;

    void onViewCompleted() throws RemoteException;

    void onViewAppEvent(AppEventData appEventData) throws RemoteException;
}
