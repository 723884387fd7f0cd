package extensions

import app.allowedapps.ServersFragment
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Hands the servers just saved to each servers screen on display (a phone page or a tablet's side pane). */
suspend fun MainActivity.onServersLoaded(servers: List<Server>) = withContext(Dispatchers.Main) {
    supportFragmentManager.fragments.filterIsInstance<ServersFragment>()
        .filter { it.isReady() }
        .forEach { it.showServers(servers) }
}
