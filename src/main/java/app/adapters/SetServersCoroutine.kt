/*
 * Pings each server in turn and refreshes its row after each result, then saves all servers to the
 * database. The lookup and the reachability check block the calling thread.
 */
package app.adapters

import android.content.Context
import logging.AppLog
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.InetAddress

suspend fun SetServersCoroutine(
    servers: List<Server>, adapter: ServersAdapter, context: Context?
) {
    servers.forEachIndexed { index, server ->
        AppLog.debug("Pinging $index")
        // Elapsed time includes the name lookup and is kept whether or not the host answers, so a
        // silent host records about 10000. Any exception records -1.
        val ping: Long = try {
            val startTime = System.currentTimeMillis()
            InetAddress.getByName(server.ip).isReachable(10000)
            val endTime = System.currentTimeMillis()
            endTime - startTime
        } catch (e: Exception) {
            AppLog.error(e)
            -1L
        }
        server.ping = ping

        withContext(Dispatchers.Main) {
            adapter.notifyItemChanged(index)
        }
    }

    withContext(Dispatchers.IO) {
        AppDB.getInstance(context).serverDao().insertAll(servers)
    }
}
