// Stand-in for the Google Mobile Ads SDK's remote rewarded-ad interface (obfuscated ads.listener.g40): s3 = load.
package ads.listener;

import android.os.RemoteException;

public interface g40 {
    void s3(mo request, v40 callback) throws RemoteException;
}
