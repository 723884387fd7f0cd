/*
 * Builds the connection status texts and posts the app's notifications. The title and body come
 * from a ConnectionLevel's ordinal and the chosen server, with country names resolved through the
 * saved setting value. The ongoing notification is posted or cancelled under id 6, depending on a
 * stored boolean that defaults to on. Push messages are posted under their own tag so they stay
 * apart from that id. Each posting path creates its channel through channel() first and shares
 * PENDING_INTENT_FLAGS.
 */
package app.vpn.support

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import z7.CountryUtils
import app.strings.DecodedStrings
import status.ConnectionLevel
import java.util.Locale
import java.util.concurrent.TimeUnit

object NotificationHelper {

    /**
     * Returns 0 when there is no server. Otherwise it returns the country's flag drawable, or the
     * app icon when CountryUtils returns 0 for the code.
     */
    fun getFlagIcon(context: Context, server: Server?): Int {
        if (server == null) return 0

        return CountryUtils.getFlagResId(context, server.countryCode)
            .takeIf { it != 0 } ?: R.drawable.app_icon
    }

    fun getStatusText(
        context: Context,
        status: ConnectionLevel,
        server: Server?,
        timeLimit: Long
    ): String {

        // Without a server the body reads as preparing, whatever the status.
        if (server == null) return context.getString(R.string.preparing_to_connect)

        // Branches on ordinal, so reordering the ConnectionLevel constants changes which text is shown.
        return when (status.ordinal) {
            1 -> {
                // Ordinal 1 shows the safe text when no time limit is set, or a countdown
                // otherwise.
                if (timeLimit == 0L) context.getString(R.string.you_safe)
                else {
                    // timeLimit is taken as milliseconds. For example, 3723000 ms is 3723 s, which
                    // gives 1 h, 2 min and 3 s, shown as 01:02:03. Hours are not wrapped, so 100 h
                    // shows as 100.
                    val remainingTime = TimeUnit.MILLISECONDS.toSeconds(timeLimit)
                    val hours = TimeUnit.SECONDS.toHours(remainingTime)
                    val minutes = TimeUnit.SECONDS.toMinutes(remainingTime) % 60
                    val seconds = remainingTime % 60

                    val formattedTime = String.format(
                        Locale.getDefault(),
                        "%02d:%02d:%02d",
                        hours, minutes, seconds
                    )
                    context.getString(R.string.disconnect_in, formattedTime)
                }
            }
            // Ordinals 6 and 0 get fixed texts; any other ordinal is treated as connecting and
            // names the server's country.
            6 -> context.getString(R.string.persistent_notif_text)
            0 -> context.getString(R.string.preparing_to_connect)
            else -> context.getString(
                R.string.connecting_to,
                CountryUtils.getCountryName(AppPreferences.getSettingValue(), server.countryCode)
            )
        }
    }

    /**
     * Uses the same ordinals as getStatusText: 1 names the connected country, 6 reads
     * disconnected, and any other value or a null server reads connecting.
     */
    fun getStatusTitle(context: Context, status: ConnectionLevel, server: Server?): String {

        if (server == null) return context.getString(R.string.state_connecting)

        return when (status.ordinal) {
            1 -> context.getString(
                R.string.connected_to,
                CountryUtils.getCountryName(AppPreferences.getSettingValue(), server.countryCode)
            )
            6 -> context.getString(R.string.state_disconnected)
            else -> context.getString(R.string.state_connecting)
        }
    }

    fun showPersistentNotification(
        context: Context,
        clazz: Class<*>
    ) {

        // Defaults to true, so the notification shows until the stored flag is turned off.
        val isPersistentNotifEnabled = AppPreferences.getPreferences()
            .getBoolean(DecodedStrings.decode(-121174970490062), true)

        if (!isPersistentNotifEnabled) {
            // Uses the same id 6 as the notify call below, so turning the setting off removes
            // exactly that notification.
            NotificationManagerCompat.from(context).cancel(6)
        } else {
            NotificationCompat.Builder(context, channel(context, "persistent_notif", R.string.channel_persistent)).apply {
                setSmallIcon(R.drawable.ic_baseline_notifications_24)
                setContentTitle(context.getString(R.string.persistent_notif_title))
                setContentText(context.getString(R.string.persistent_notif_text))
                // Request code 0 with FLAG_UPDATE_CURRENT makes every post reuse and update one
                // PendingIntent per target activity.
                setContentIntent(PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, clazz),
                    PENDING_INTENT_FLAGS
                ))

                // ongoing notification flag
                setOngoing(true)
            }.also { notification ->

                NotificationManagerCompat.from(context).notify(
                    6,
                    notification.build()
                )
            }
        }
    }

    /**
     * Posts a push message as a system notification under [id], tagged so that row ids never
     * replace the status (1) or persistent (6) notification; tapping it opens MainActivity.
     */
    fun buildReminderNotify(context: Context, title: String, body: String, id: Long) {
        // The id is truncated to Int, so values outside the Int range wrap. It serves both as the
        // PendingIntent request code, which keeps each message's tap intent distinct, and as the
        // notification id.
        val notification = NotificationCompat.Builder(context, channel(context, "messages", R.string.channel_messages))
            .setSmallIcon(R.drawable.ic_baseline_notifications_24)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(context, id.toInt(), Intent(context, MainActivity::class.java), PENDING_INTENT_FLAGS)
            )
            .build()
        NotificationManagerCompat.from(context).notify(MESSAGE_TAG, id.toInt(), notification)
    }

    const val MESSAGE_TAG = "message"

    /** Creates the channel on API 26+ (a no-op before) and returns its id. */
    fun channel(context: Context, id: String, @StringRes name: Int): String {
        // Creating a channel that already exists is allowed, which lets this run before every
        // post.
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(name)).build()
        )
        return id
    }

    /**
     * Computed once when the object loads. FLAG_IMMUTABLE exists only from API 23, so older
     * versions use FLAG_UPDATE_CURRENT alone.
     */
    val PENDING_INTENT_FLAGS: Int =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
}
