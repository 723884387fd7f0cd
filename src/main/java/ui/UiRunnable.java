/*
 * Posted refresh for the main fragment that copies the formatted connection time into its time
 * label and makes the label visible. Any kind other than 1, a fragment that is not ready yet or a
 * disconnected state makes run return without touching the views.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import app.allowedapps.MainFragment;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.Connection_Timer;
import status.ReadinessCheck;

/** Main-screen refreshes posted to the UI thread; kind 1 shows the elapsed connection time. */
public final class UiRunnable implements Runnable {
    public final MainFragment fragment;
    public final int kind;

    public UiRunnable(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The conditions are checked in order, so getBinding() is only reached after isReady() has
        // returned true.
        if (kind != 1 || !fragment.isReady() || !ReadinessCheck.isConnected()) return;
        String elapsed = Connection_Timer.formatElapsed();
        TextView timeInfo = fragment.getBinding().timeInfoTv;
        // A null time string or a missing label leaves the view unchanged, including its
        // visibility.
        if (elapsed != null && timeInfo != null) {
            timeInfo.setText(elapsed);
            timeInfo.setVisibility(View.VISIBLE);
        }
    }
}
