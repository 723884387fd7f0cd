// Stand-in for the ad SDK's remote ad listener (an AIDL interface).
package ads.listener;

import android.os.RemoteException;

public interface AdListenerStub {
    void handleAdEvent(AdEventData adEvent) throws RemoteException;

    void handleAdEventCode(int code) throws RemoteException;

    void handleAdLoaded() throws RemoteException;
}
