package listeners

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import logging.AppLog

/**
 * Runs when no consent form could be loaded: the error is logged and the callback still runs,
 * so a form loaded before is shown.
 */
class ConsentFormErrorListener(
    private val manager: AdsManager,
    private val callback: () -> Unit
) : k8.e_2.OnConsentFormLoadFailureListener {

    override fun b(error: k8.b_2) {
        AppLog.log(error.b)
        callback()
    }
}
