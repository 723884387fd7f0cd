// Stand-in for the ad SDK's internal call made on a listener that is set.
package ads.listener;

import android.os.RemoteException;

public interface ResultCallback<T> {
    void accept(T listener) throws RemoteException;
}
