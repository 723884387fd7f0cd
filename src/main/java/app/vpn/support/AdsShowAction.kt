/*
 * Deferred action that, once invoked, has the held AdsManager show its consent form on the stored
 * activity.
 */
package app.vpn.support

import androidx.viewbinding.ViewBinding
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import base.BaseActivity

class AdsShowAction(
    private val manager: AdsManager,
    private val callback: BaseActivity<out ViewBinding>
) : () -> Unit {

    override fun invoke() {
        with(this@AdsShowAction.manager) {
            this.showConsentForm(callback)
        }
    }
}
