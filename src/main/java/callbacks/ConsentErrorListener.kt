package callbacks

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import logging.AppLog

/**
 * Runs when the consent information could not be updated: the error is logged and `onUpdated`
 * still runs, so a form loaded before is shown. Kind 2 is the only kind used.
 */
class ConsentErrorListener(
    private val manager: AdsManager,
    private val onUpdated: () -> Unit,
    val type: Int
) : k8.e_2.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(error: k8.b_2) {
        AppLog.log(error.b)
        onUpdated()
    }
}
