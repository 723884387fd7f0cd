// Stand-in for the ad SDK's remote full-screen content listener (an AIDL interface).
package ads.listener;

import android.os.RemoteException;

public interface FullScreenListenerStub {
    void onFullScreenEvent(AdEventData adEvent) throws RemoteException;

    void onFullScreenEventCode(int code) throws RemoteException;

    void onFullScreenStarted() throws RemoteException;

    void onFullScreenOpened() throws RemoteException;

    void onFullScreenLeftApp() throws RemoteException;

    void onFullScreenAppEvent(AppEventData appEventData) throws RemoteException;
}
