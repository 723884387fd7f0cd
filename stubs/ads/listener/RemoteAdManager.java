// Stand-in for the ad SDK's remote ad manager (an AIDL interface).
package ads.listener;

import android.os.RemoteException;

public interface RemoteAdManager {
    RemoteResponseInfo getResponseInfo() throws RemoteException;
}
