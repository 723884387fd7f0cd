// Stand-in for the ad SDK's helper that calls a listener slot when it is set; a failing call is logged.
package listeners;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import ads.listener.ResultCallback;
import logging.AdLog;

public final class ListenerRefs {
    public static <T> void ifPresent(AtomicReference<T> slot, ResultCallback<? super T> call) {
        T listener = slot.get();
        if (listener == null) {
            return;
        }
        try {
            call.accept(listener);
        } catch (RemoteException e) {
            AdLog.error("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }
}
