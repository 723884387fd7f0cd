/*
 * Callback for the AppOpenManager's ad. e() raises the static isShowingAd flag shared by all
 * managers. a() drops the stored ad, lowers that flag and loads a new ad. c() changes nothing.
 */
package app.vpn.support

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AppOpenManager

class AppOpenAdCallback(
    private val manager: AppOpenManager
) : u4.d_2() {

    override fun a() {
        this.manager.appOpenAd = null
        AppOpenManager.isShowingAd = false
        this.manager.loadAd()
    }

    override fun c(error: u4.a_2) {
        // Do nothing
    }

    override fun e() {
        AppOpenManager.isShowingAd = true
    }
}
