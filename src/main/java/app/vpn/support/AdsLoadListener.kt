/*
 * Ad callback that keeps AdsManager.adsPaused in step with its overrides: a() clears the flag, e()
 * sets it and preloads ads, and c() preloads ads again after an error.
 */
package app.vpn.support

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import base.BaseActivity

class AdsLoadListener(
    private val manager: AdsManager,
    private val callback: BaseActivity<*>
) : u4.d_2() {

    override fun a() {
        manager.adsPaused = false
    }

    override fun c(error: u4.a_2) {
        manager.preloadAds(this.callback)
    }

    override fun e() {
        manager.adsPaused = true
        manager.preloadAds(this.callback)
    }
}
