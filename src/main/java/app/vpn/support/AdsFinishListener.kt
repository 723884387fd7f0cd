/*
 * Ad callback that reloads the rewarded ad through the shared AdsManager in each of its three
 * overrides. a() clears adsPaused and e() sets it. c() first passes the activity to the manager's
 * stored appOpenAd through d(), if one is set, and then runs onDone.
 */
package app.vpn.support

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import base.BaseActivity

class AdsFinishListener(
    private val manager: AdsManager,
    private val callback: BaseActivity<*>,
    private val onDone: () -> Unit
) : u4.d_2() {

    override fun a() {
        manager.adsPaused = false
        manager.loadRewardedAd(callback)
    }

    override fun c(error: u4.a_2) {
        var ad = manager.appOpenAd

        ad?.d(callback)
        onDone()
        manager.loadRewardedAd(callback)
    }

    override fun e() {
        manager.adsPaused = true
        manager.loadRewardedAd(callback)
    }
}
