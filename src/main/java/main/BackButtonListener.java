package main;

import android.view.View;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature;

/** The toolbar's back control on a Disconnect_Feature (kind 0, the only kind used): closes the screen. */
public final class BackButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackButtonListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        ((Disconnect_Feature) target).finish();
    }
}
