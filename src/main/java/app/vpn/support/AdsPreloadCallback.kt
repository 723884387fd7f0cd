/*
 * Load callback for an ad. On success it attaches an AdsLoadListener to the loaded ad and stores
 * the ad as the manager's appOpenAd, so that listener's pause flag and preloading follow that ad.
 * On a load error it posts an InterstitialAdRunnable to the main thread ten seconds later, with
 * the same manager and activity.
 */
package app.vpn.support

import android.os.Handler
import android.os.Looper
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import base.BaseActivity
import oa.InterstitialAdRunnable

class AdsPreloadCallback(
    private val manager: AdsManager,
    private val callback: BaseActivity<*>
) : d5.b_2() {

    /**
     * The cast throws ClassCastException unless loadedAd is a d5.a_2.
     */
    override fun d(loadedAd: Any) {
        var ad = loadedAd as d5.a_2

        ad.b(
            AdsLoadListener(this@AdsPreloadCallback.manager, this@AdsPreloadCallback.callback)
        )
        // The listener is attached before the ad is published to the manager, so any code reading
        // appOpenAd already finds it wired.
        this.manager.appOpenAd = ad
    }

    override fun b(error: u4.k_2) {
        Handler(Looper.getMainLooper()).postDelayed(
            InterstitialAdRunnable(
                this.manager, this.callback, 2
            ), 10000
        )
    }
}
