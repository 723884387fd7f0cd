// Stand-in for the Google Mobile Ads SDK's AdLoader (obfuscated u4.e_2): a(request) = loadAd.
package u4;

import android.content.Context;
import android.os.RemoteException;

import ads.listener.fl;
import ads.listener.mo;
import c5.a1;

public class e_2 {
    /** The loader behind an AdLoader (IAdLoader): m3 = load. */
    public interface RemoteLoader {
        void m3(mo request) throws RemoteException;
    }

    public final fl a;
    public final Context b;
    public final RemoteLoader c;

    public e_2(Context context, RemoteLoader loader, fl converter) {
        this.b = context;
        this.c = loader;
        this.a = converter;
    }

    public void a(f_2 request) {
        try {
            c.m3(a.a(b, request.a));
        } catch (RemoteException e) {
            a1.h("Failed to load ad.", e);
        }
    }
}
