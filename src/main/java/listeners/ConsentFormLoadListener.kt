package listeners

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager

/**
 * Keeps the loaded consent form in the manager, then runs the callback. Kind 4 is the only kind
 * used.
 */
class ConsentFormLoadListener(
    private val manager: AdsManager,
    private val callback: () -> Unit,
    val type: Int
) : k8.e_2.OnConsentFormLoadSuccessListener {

    override fun onConsentFormLoadSuccess(form: k8.a_2) {
        manager.consentForm = form
        callback()
    }
}
