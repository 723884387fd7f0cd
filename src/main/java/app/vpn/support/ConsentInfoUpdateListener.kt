package app.vpn.support

import base.BaseActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager

/**
 * Runs when the consent information has been updated: when a form is available it is loaded,
 * and `onUpdated` shows it.
 */
class ConsentInfoUpdateListener(
    private val info: h6.v0,
    private val manager: AdsManager,
    private val activity: BaseActivity<*>,
    private val onUpdated: () -> Unit
) : k8.e_2.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        if (info.isConsentFormAvailable) manager.loadConsentForm(activity, onUpdated)
    }
}
