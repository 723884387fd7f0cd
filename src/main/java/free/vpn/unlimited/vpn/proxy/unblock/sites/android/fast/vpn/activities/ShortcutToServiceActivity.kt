/*
 * Binds to VPNService on launch, and the bind callback decides what the launch does. If the
 * service reports a connection to the same server id carried by the launching intent, it shows an
 * already-connected toast. Otherwise it disconnects any other session and sends a start command
 * carrying that id. Every path through the callback finishes the activity, and onDestroy releases
 * the binding.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService

import status.ReadinessCheck
import app.strings.EncodedStrings

class ShortcutToServiceActivity : Activity() {

    var service: VPNService? = null
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            service = (binder as VPNService.LocalBinder).getVpnService()
            // Defaults to -1 when the launching intent lacks the extra, and that -1 is still
            // forwarded to the service below.
            val selectedId : Int = intent.getIntExtra(EncodedStrings.decode(-128029738294478L), -1)
            if (service != null && ReadinessCheck.isConnected()) {
                val activeServer = service?.activeServer
                // A mismatch such as selected 3 against active 5 tears down the current session
                // before reconnecting; only an exact id match returns early.
                if (service == null || activeServer == null || selectedId != activeServer.id) {
                    service?.disconnect()
                } else {
                    Toast.makeText(this@ShortcutToServiceActivity, R.string.already_connected, Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
            }
            Toast.makeText(this@ShortcutToServiceActivity, R.string.connecting, Toast.LENGTH_SHORT).show()
            val intent = Intent(this@ShortcutToServiceActivity, VPNService::class.java)
            intent.action = EncodedStrings.decode(-129240919071950L)
            intent.putExtra(EncodedStrings.decode(-128029738294478L), selectedId)
            this@ShortcutToServiceActivity.startService(intent)
            finish()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindIntent = Intent(this, VPNService::class.java)
        bindIntent.action = "start_service"
        // BIND_AUTO_CREATE creates the service if needed; all further work waits for
        // onServiceConnected.
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in onCreate; the finish() calls in the callback lead
        // here.
        unbindService(serviceConnection)
    }
}
