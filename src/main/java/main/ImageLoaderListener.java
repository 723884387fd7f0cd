package main;

import android.graphics.Bitmap;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature;

import logging.AppLog;

/** Hears Disconnect_Feature's image download: the screen shows nothing of it, so it only logs. */
public final class ImageLoaderListener implements x3.a_2.Listener {
    public final Disconnect_Feature activity;

    public ImageLoaderListener(Disconnect_Feature activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        AppLog.logger.log("Image loaded: " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Override
    public void onImageFailed(Exception error) {
        AppLog.logger.error(error);
    }
}
