package main;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature;

import logging.AppLog;

/** The listener of Disconnect_Feature's native ad: a failed load is logged and the screen goes on without the ad. */
public final class AdListenerImpl extends u4.c_2 {
    public final Disconnect_Feature activity;

    public AdListenerImpl(Disconnect_Feature activity) {
        this.activity = activity;
    }

    @Override
    public void c(u4.k_2 error) {
        AppLog.logger.log("Native ad failed to load: " + error);
    }
}
