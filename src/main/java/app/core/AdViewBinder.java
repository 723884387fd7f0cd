/*
 * Acts as several callback types at once; apply picks its branch by type, and the other callbacks
 * ignore it. apply either reports each cursor row as dropped events or returns a completable built
 * from the repository in target. EventQueryMapper creates one with type 2 to finish its ad stream.
 * onNativeAdLoaded swaps the ad held by a Disconnect_Feature activity and shows it in that
 * activity's native ad container. c registers a listener on the target under its lock.
 */
package app.core;

import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ads.listener.e10;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature;

import oa.b1_2;
import oa.d1_2;
import app.core.x_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class AdViewBinder implements x_2.b_2, j9.b_2, io.reactivex.functions.Function, NativeAd.OnNativeAdLoadedListener {
    @Override
    public void c(j9.a_2 listener_) {
        // Runs under the target's lock so the check of footer.c and both additions happen as one
        // step. A listener is kept in footer.d only while footer.c is a j9.c_2, and it is always
        // handed to footer.c.
        g9.a_2 footer = (g9.a_2) this.target;
        synchronized (footer) {
            if (footer.c instanceof j9.c_2) {
                footer.d.add(listener_);
            }
            footer.c.c(listener_);
        }
    }

    @Override
    public Object apply(Object input) {
        // Type 0 reads a cursor; every other value, including the 2 used by EventQueryMapper,
        // takes the default branch.
        switch (type) {
            case 0:
                final x_2 eventStore = (x_2) target;
                Cursor cursor = (Cursor) input;
                // Each row is one report: column 0 holds the dropped count and column 1 the name
                // passed on, all with reason MAX_RETRIES_REACHED. The result is always null.
                while (cursor.moveToNext()) {
                    int droppedCount = cursor.getInt(0);
                    eventStore.l(droppedCount, LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
                }
                return null;

            default:
                d1_2 adRepository = (d1_2) target;
                b1_2 db2 = (b1_2) input;
                // The oa.r_2 action is attached with doOnComplete, so it runs only after the
                // returned completable finishes without error.
                return adRepository.a.b(db2).doOnComplete(new oa.r_2(adRepository, db2, 1));
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Disconnect_Feature activity = (Disconnect_Feature) target;
        // The earlier ad is destroyed before the field is overwritten, so the activity keeps at
        // most one loaded ad.
        NativeAd nativeAd2 = activity.currentNativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        activity.currentNativeAd = nativeAd;
        RelativeLayout relativeLayout = (RelativeLayout)
                activity.findViewById(R.id.adMobView_native);
        // Inflated with no parent; it is attached to the container only at the end, once every
        // asset view is filled.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.disconnect_dialog_ad_layout, null);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // INVISIBLE keeps the view's space in the layout.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon is read from field c of the concrete ad object, so this cast fails with
        // ClassCastException for any NativeAd that is not an e10.
        e10 internalAd = (e10) nativeAd;
        if (internalAd.c == null) {
            // GONE, so a missing icon takes no space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(internalAd.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        adView.setNativeAd(nativeAd);
        // Clearing first leaves the container holding only the new ad view.
        relativeLayout.removeAllViews();
        relativeLayout.addView(adView);
    }

    public final int type;
    /**
     * The object each callback casts and acts on: an x_2 or d1_2 in apply, a g9.a_2 in c, a
     * Disconnect_Feature in onNativeAdLoaded.
     */
    public final Object target;

    public AdViewBinder(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
