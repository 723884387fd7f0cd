/*
 * Loads a list of servers into the adapter, then swaps the loading indicator for the list and the
 * refresh control.
 */
package app.allowedapps

import android.view.View
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import logging.AppLog

class SetServersListJob(
    private val fragment: ServersFragment,
    private val servers: List<Server>
) {

    fun invokeSuspend() {
        AppLog.logger.log("Updating servers")
        fragment.serversAdapter.updateServers(fragment.requireContext(), servers)
        AppLog.logger.log("set servers done")
        (fragment.requireBinding()).let {
            // These run after the adapter update returns, so the list becomes visible only once it
            // holds the new servers.
            it.refresh.visibility = View.VISIBLE
            it.serversList.visibility = View.VISIBLE
            it.loadingServers.visibility = View.GONE
        }
    }
}
