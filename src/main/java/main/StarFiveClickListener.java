package main;

import android.view.View;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature;

/**
 * The 5-star click on a Disconnect_Feature (kind 0, the only kind used): stores is_btn_clicked, fills
 * 5 stars and thanks the user, like the app.prefs rating listeners do for stars 1 to 3.
 */
public final class StarFiveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StarFiveClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        StarClickListener.rate((Disconnect_Feature) target, 5);
    }
}
