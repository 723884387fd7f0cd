/*
 * Handles incoming push messages: a notification payload with both title and body is saved to the
 * local database on a background coroutine and then shown as a system notification. After every
 * message, with or without a payload, a local broadcast is sent; token changes are only logged.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Notification
import app.vpn.support.NotificationHelper
import app.strings.EncodedStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog

class Messaging : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        message.notification?.let { notification ->
            if (notification.title != null && notification.body != null) {
                CoroutineScope(Dispatchers.Default).launch {
                    val dao = AppDB.getInstance(this@Messaging).notificationDao()
                    val notif = Notification().apply {
                        title = notification.title
                        body = notification.body
                        receiveTime = System.currentTimeMillis()
                    }
                    // The id returned by the insert is handed to the notification builder, tying
                    // the shown notification to the stored row.
                    val notifID = dao.insert(notif)
                    // display system notif
                    NotificationHelper.buildReminderNotify(
                        this@Messaging,
                        notification.title!!,
                        notification.body!!,
                        notifID
                    ).apply {
                        AppLog.log("Notification received. id=$notifID")
                    }
                }
            }
        }

        // The launch above returns at once, so this broadcast may go out before the insert
        // finishes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent(EncodedStrings.decode(-98347219311822L))
        )
    }

    override fun onNewToken(token: String) {
        AppLog.log("Token changed")
    }
}
