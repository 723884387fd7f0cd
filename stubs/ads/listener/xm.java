// Stand-in for the Google Mobile Ads SDK's remote ad manager interface (obfuscated ads.listener.xm):
// i1 = set app-open options, V1 = set the app-open load listener, L3 = load, D = destroy.
package ads.listener;

import android.os.RemoteException;

public interface xm {
    void i1(ml options) throws RemoteException;

    void V1(wg_2 listener) throws RemoteException;

    void L3(mo request) throws RemoteException;

    void D() throws RemoteException;
}
