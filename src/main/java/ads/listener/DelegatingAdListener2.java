/*
 * Forwards each ad event to an optional delegate under a shared lock. On load and on failure it
 * first asks the owner's remote ad manager for response info and stores the answer in the owner's
 * response holder, so the holder is current before the delegate hears of the event. The class
 * never assigns delegate itself, and while delegate is null every event except load and failure
 * has no effect.
 */
package ads.listener;

import android.os.RemoteException;

/** Refreshes the owner's response info and forwards ad events to an optional delegate. */
public final class DelegatingAdListener2 extends adevents.AdEventListener {
    /**
     * Every event takes this lock before it reads delegate, so code that swaps delegate must hold
     * the same lock for the swap to be ordered with dispatch.
     */
    public final Object lock = new Object();
    public final AdViewState owner;
    public adevents.AdEventListener delegate;

    public DelegatingAdListener2(AdViewState owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClicked() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onClicked();
            }

        }
    }

    @Override
    public final void onClosed() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onClosed();
            }

        }
    }

    @Override
    public final void onFailed(adevents.AdFailure failure) {
        // Response info is fetched outside the lock, so a slow remote call does not block other
        // events from reaching the delegate.
        AdViewState state = this.owner;
        adevents.ResponseHolder holder = state.responseHolder;
        RemoteAdManager manager = state.remoteManager;
        // The holder is still updated, with null, when there is no remote manager or when the
        // remote call throws RemoteException.
        RemoteResponseInfo none = null;
        RemoteResponseInfo info = none;
        if (manager != null) {
            try {
                info = manager.getResponseInfo();
            } catch (RemoteException e) {
                logging.AdLog.logWarning("#007 Could not call remote method.", e);
                info = none;
            }
        }

        // This runs before the delegate is notified, so a delegate that reads the holder in
        // onFailed sees the info for this failure.
        holder.update(info);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onFailed(failure);
            }

        }
    }

    @Override
    public final void onImpression() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onImpression();
            }

        }
    }

    @Override
    public final void onLoaded() {
        AdViewState state = this.owner;
        adevents.ResponseHolder holder = state.responseHolder;
        RemoteAdManager manager = state.remoteManager;
        RemoteResponseInfo none = null;
        RemoteResponseInfo info = none;
        if (manager != null) {
            try {
                info = manager.getResponseInfo();
            } catch (RemoteException e) {
                logging.AdLog.logWarning("#007 Could not call remote method.", e);
                info = none;
            }
        }

        // This is the same refresh as in onFailed, so a delegate's onLoaded sees the response info
        // for the loaded ad.
        holder.update(info);
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onLoaded();
            }

        }
    }

    @Override
    public final void onOpened() {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.onOpened();
            }

        }
    }
}
