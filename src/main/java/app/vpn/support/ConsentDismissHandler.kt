package app.vpn.support

import base.BaseActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager

/**
 * Runs when the consent form closes: a form shows only once, so a fresh one is loaded, and the
 * manager then checks the stored consent status again.
 */
class ConsentDismissHandler(
    private val manager: AdsManager,
    private val activity: BaseActivity<*>
) : k8.a_2.OnConsentFormDismissedListener {

    override fun a(error: k8.b_2?) {
        manager.loadConsentForm(activity, AdsShowAction(manager, activity))
    }
}
