package app.vpn.support

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import z7.CountryUtils
import app.strings.DecodedStrings
import java.util.Locale
import java.util.concurrent.TimeUnit

object NotificationHelper {

    /**
     * Returns 0 when there is no server. Falls back to the app icon when no flag resource is
     * found.
     */
    fun getFlagIcon(context: Context, server: Server?): Int {
        if (server == null) return 0

        return CountryUtils.getFlagResId(context, server.countryCode)
            .takeIf { it != 0 } ?: R.drawable.app_icon
    }

    fun getStatusText(
        context: Context,
        status: rc.c_2,
        server: Server?,
        timeLimit: Long
    ): String {

        if (server == null) return context.getString(R.string.preparing_to_connect)

        // Branches on ordinal, so reordering the rc.c_2 constants changes which text is shown.
        return when (status.ordinal) {
            1 -> {
                // A zero limit shows the you_safe text instead of a countdown.
                if (timeLimit == 0L) context.getString(R.string.you_safe)
                else {
                    // Example: 3725000 ms is 3725 s, shown as 01:02:05.
                    val remainingTime = TimeUnit.MILLISECONDS.toSeconds(timeLimit)
                    // Hours are not wrapped, so 90000 s shows as 25:00:00.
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
            6 -> context.getString(R.string.persistent_notif_text)
            0 -> context.getString(R.string.preparing_to_connect)
            else -> context.getString(
                R.string.connecting_to,
                CountryUtils.getCountryName(AppPreferences.getSettingValue(), server.countryCode)
            )
        }
    }

    fun getStatusTitle(context: Context, status: rc.c_2, server: Server?): String {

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

        // Treated as enabled when the key has never been written.
        val isPersistentNotifEnabled = AppPreferences.getPreferences()
            .getBoolean(DecodedStrings.decode(-121174970490062), true)

        if (!isPersistentNotifEnabled) {
            // Cancels id 6, the same id the notification below is posted under.
            c0.s_2(context).b(6)
        } else {
            // "persistent_notif" is the channel id passed to the builder.
            c0.o_2(context, "persistent_notif").apply {
                s.icon = R.drawable.ic_baseline_notifications_24
                e(context.getString(R.string.persistent_notif_title))
                d(context.getString(R.string.persistent_notif_text))
                g = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, clazz),
                    PENDING_INTENT_FLAGS
                )

                // ongoing notification flag
                f(2, true)
            }.also { notification ->

                c0.s_2(context).c(
                    6,
                    notification.b()
                )
            }
        }
    }

    /**
     * FLAG_IMMUTABLE exists only from API 23, so older versions use FLAG_UPDATE_CURRENT alone.
     * Android 12 targets must state mutability.
     */
    val PENDING_INTENT_FLAGS: Int =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
}
