// Stand-in for the Google Mobile Ads SDK's native AdLoader builder interface (obfuscated ads.listener.tm):
// I1 = forNativeAd, M1 = withAdListener, q1 = withNativeAdOptions, b = build.
package ads.listener;

import android.os.RemoteException;

import u4.e_2;

public interface tm {
    void I1(f10 listener) throws RemoteException;

    void M1(xk listener) throws RemoteException;

    void q1(ds options) throws RemoteException;

    e_2.RemoteLoader b() throws RemoteException;
}
