/*
 * Fans out ad lifecycle callbacks from one object to whichever listener stubs are registered in
 * its atomic reference slots. Each delivery reads its slot when the event arrives and skips it if
 * empty. A RemoteException is logged as an error and a NullPointerException as a warning, so one
 * failing listener does not stop delivery to the ones after it. Some deliveries are written inline
 * and others go through ListenerRefs.ifPresent with a callback object. Events reach listeners in a
 * fixed order per method, and onAdOpened runs the initializer before notifying anyone.
 */
package ads.listener;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

import logging.AdLog;

public final class DelegatingAdListener extends BaseAdListener
        implements AdListenerContract, AdEventContract, AdCloseContract, AdOpenContract, ResultListener, AdRequestCallback, AdStateContract {
    /**
     * Used only by onAdOpened, which calls it without a null check, so a null initializer fails
     * there with a NullPointerException.
     */
    public final AdInitializer initializer;
    /**
     * Each slot holds at most one listener, and null means nothing is registered for that channel;
     * the fields are public and final, so other code swaps listeners with set or clear rather than
     * replacing the reference.
     */
    public final AtomicReference<BaseAdListener> appEventListener = new AtomicReference();
    public final AtomicReference<AdListenerStub> adListener = new AtomicReference();
    public final AtomicReference<FullScreenListenerStub> fullScreenListener = new AtomicReference();
    public final AtomicReference<AdViewListenerStub> adViewListener = new AtomicReference();
    public final AtomicReference<RewardListenerStub> rewardListener = new AtomicReference();
    public final AtomicReference<RewardedListenerStub> rewardedListener = new AtomicReference();
    public final AtomicReference<RequestListenerStub> requestListener = new AtomicReference();

    public DelegatingAdListener(AdInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void onAppEvent(AdEventData adEvent) {
        // The full-screen listener gets the whole event first and then only its code, as two
        // separate remote calls.
        FullScreenListenerStub listenerStub = this.fullScreenListener.get();
        if (listenerStub != null) {
            try {
                listenerStub.onFullScreenEvent(adEvent);
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                // Caught alongside the remote failure so a null inside the stub or event does not
                // escape to the caller or skip the second delivery.
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        // The slot is read again rather than reusing the earlier stub, so a listener swapped or
        // cleared between the two calls receives only the second call, or neither.
        listenerStub = fullScreenListener.get();
        if (listenerStub != null) {
            try {
                listenerStub.onFullScreenEventCode(adEvent.code);
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdEvent(AdEventData adEvent) {
        // Read once up front, so both code deliveries and the view listener see the same value; a
        // null adEvent throws here before any listener is called.
        int code = adEvent.code;

        AdListenerStub listenerStub = adListener.get();
        if(listenerStub != null) {
            try {
                listenerStub.handleAdEvent(adEvent);
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {

                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        listenerStub = adListener.get();
        if(listenerStub != null) {
            try {
                listenerStub.handleAdEventCode(code);
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {

                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        // The view listener receives only the event code, never the event object.
        AdViewListenerStub viewListenerStub = this.adViewListener.get();
        if(viewListenerStub != null) {
            try {
                viewListenerStub.onViewEventCode(code);
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {

                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onResult(AdResult paidEventData) {
        // Only the request listener slot is involved in result delivery.
        listeners.ListenerRefs.ifPresent(this.requestListener, new callbacks.PaidEventCallback(paidEventData, 4));
    }

    @Override
    public final void onAdClosed() {
        // Closing is reported only to the view listener; the full-screen and ad listeners are not
        // told.
        AdViewListenerStub listenerStub = this.adViewListener.get();
        if(listenerStub != null) {
            try {
                listenerStub.onViewClosed();
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {

                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

    }

    @Override
    public final void onAdOpened() {
        // Initialization runs before any listener hears of the opening, and outside any try block,
        // so an exception thrown here stops both notifications below.
        this.initializer.initialize();
        listeners.ListenerRefs.ifPresent(this.fullScreenListener, AdOpenedCallback.INSTANCE);
        AdViewListenerStub listenerStub = this.adViewListener.get();
        if(listenerStub != null) {
            try {
                listenerStub.onViewOpened();
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {

                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdStarted() {
        // The full-screen listener is notified twice per start: once here, before the view
        // listener, and again through AdStartedCallback afterwards.
        listeners.ListenerRefs.ifPresent(this.fullScreenListener, (ResultCallback<FullScreenListenerStub>) FullScreenListenerStub::onFullScreenStarted);
        final AdViewListenerStub listener = this.adViewListener.get();
        if (listener != null) {
            try {
                listener.onViewStarted();
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        listeners.ListenerRefs.ifPresent(this.fullScreenListener, AdStartedCallback.INSTANCE);
    }

    @Override
    public final void onAdLoaded() {
        // The ad listener is told before the view listener; the full-screen listener is not
        // notified of loads.
        listeners.ListenerRefs.ifPresent(this.adListener, (ResultCallback<AdListenerStub>) AdListenerStub::handleAdLoaded);
        AdViewListenerStub listenerStub = this.adViewListener.get();
        if(listenerStub != null) {
            try {
                listenerStub.onViewLoaded();
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {

                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        AdViewListenerStub listenerStub = this.adViewListener.get();
        if(listenerStub != null) {
            try {
                listenerStub.onViewImpression();
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

    }

    @Override
    public final void onAdSwiped() {
        // Swipes go only to the app event listener slot, the sole place it is read.
        listeners.ListenerRefs.ifPresent(this.appEventListener, AdSwipedCallback.INSTANCE);
    }

    @Override
    public final void onAdLeftApp() {
        listeners.ListenerRefs.ifPresent(this.fullScreenListener, AdLeftAppCallback.INSTANCE);
    }

    @Override
    public final void onAppEventSent(AppEventData appEventData, final String name, final String value) {
        // Delivery order is full-screen, reward, view, then rewarded; the two inline transactions
        // sit between callback-based deliveries.
        listeners.ListenerRefs.ifPresent(fullScreenListener, new AppEventCallback(appEventData, 9));

        RewardListenerStub listenerStub = rewardListener.get();
        if(listenerStub != null) {
            try {
                // Transaction 2 carries the event parcel followed by both strings.
                RemoteProxy proxy = listenerStub;
                // appEventData must be an AppEventDataImpl. Any other type throws
                // ClassCastException, which neither catch handles, so the method ends before the
                // view and rewarded listeners are reached.
                AppEventDataImpl eventData = (AppEventDataImpl) appEventData;
                // The reward path rebuilds a parcelable from the event's name and value fields,
                // while the rewarded path below writes appEventData directly.
                AppEventParcel eventParcel = new AppEventParcel(eventData.eventName, eventData.eventValue);
                Parcel parcel = proxy.obtainParcel();
                ParcelWriter.write(parcel, eventParcel);
                // Write order is event, name, then value; the receiving side reads the parcel in
                // sequence, so reordering these writes would mismatch every field.
                parcel.writeString(name);
                parcel.writeString(value);
                proxy.transact(2, parcel);
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {

                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        listeners.ListenerRefs.ifPresent(adViewListener, new androidx.lifecycle.p_2(appEventData,11));

        RewardedListenerStub receiverStub = rewardedListener.get();
        if(receiverStub != null) {
            try {
                // Uses the same transaction code and layout as the reward path, but the event
                // object is written as it is, without conversion.
                RemoteProxy proxy = receiverStub;
                Parcel parcel = proxy.obtainParcel();
                ParcelWriter.write(parcel, appEventData);
                parcel.writeString(name);
                parcel.writeString(value);
                proxy.transact(2, parcel);
            } catch (RemoteException e) {

                AdLog.error("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {

                AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

    }

    @Override
    public final void onAdCompleted() {
        // Completion is reported only to the view listener.
        AdViewListenerStub listenerStub = this.adViewListener.get();
        if(listenerStub != null) {
           try {
                listenerStub.onViewCompleted();
           } catch (RemoteException e) {
               AdLog.error("#007 Could not call remote method.", e);
           } catch (NullPointerException e) {
               AdLog.warn("NullPointerException occurs when invoking a method from a delegating listener.", e);
           }
        }
    }

    @Override
    public final void onRequest(final AdRequestCallback requestCallback) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
