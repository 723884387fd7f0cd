package oa

import base.BaseActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager

/** Posted 10 s after a failed preload: preloads the full-screen ad again, unless the activity is gone. Kind 2 is the only kind used. */
class InterstitialAdRunnable(
    private val manager: AdsManager,
    private val activity: BaseActivity<*>,
    val type: Int
) : Runnable {

    override fun run() {
        if (!activity.isDestroyed) manager.preloadAds(activity)
    }
}
