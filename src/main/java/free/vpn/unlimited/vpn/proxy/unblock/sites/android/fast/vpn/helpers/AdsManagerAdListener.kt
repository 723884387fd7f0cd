/*
 * Passes an interstitial's events to the shared AdsManager: e() pauses showAd and loads the next
 * interstitial, a() clears the pause, and c() reloads without touching the pause.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers

import app.strings.EncodedStrings
import base.BaseActivity
import u4.d_2

class AdsManagerAdListener(
    val manager: AdsManager,
    val activity: BaseActivity<*>
): d_2() {
    override fun a() {
        manager.adsPaused = false
    }

    override fun c(adError: u4.a_2) {
        EncodedStrings.decode(-127114910260430L)
        manager.loadInterstitial(activity)
    }

    override fun e() {
        manager.adsPaused = true
        manager.loadInterstitial(activity)
    }
}
