package vpn

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import org.robolectric.RuntimeEnvironment
import app.allowedapps.MainFragment
import app.base.AppState
import app.strings.EncodedStrings
import app.vpn.support.AppPreferences
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.Connection_Timer
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.ShortcutToServiceActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import status.ConnectionLevel
import status.ReadinessCheck
import java.time.Duration

/** Connect and disconnect as a user would, with this test as the host that starts services. */
@RunWith(RobolectricTestRunner::class)
class VpnFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var service: VPNService
    private var timerCreated = false

    private fun server(id: Int, minutes: Int) = Server().apply {
        this.id = id
        ip = "192.0.2.$id"
        port = 1194
        protocol = "udp"
        profileName = "p$id"
        countryCode = if (id == 1) "DE" else "NL"
        freeConnectDuration = minutes
    }

    @Before
    fun setUp() {
        synchronized(ReadinessCheck::class.java) {
            ReadinessCheck.stateListeners.clear()
            ReadinessCheck.byteCountListeners.clear()
        }
        ReadinessCheck.report("", "", 0, ConnectionLevel.LEVEL_DISCONNECTED)
        Connection_Timer.startTime = null
        Connection_Timer.elapsedText = null
        AppState.disconnectedByUser = false
        AppPreferences.preferences.edit().clear().putBoolean(AppPreferences.connectEnabledKey, true)
            .putString(AppPreferences.keySettingValue, "198.51.100.7").commit()
        AppDB.getInstance(app).serverDao().insertAll(listOf(server(1, 0), server(2, 1)))
        service = Robolectric.buildService(VPNService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.onBind(null))
    }

    /** Runs the main looper, delivers started services as the system would, until [done]. */
    private fun drive(done: () -> Boolean) {
        repeat(400) {
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                when (intent.component?.className) {
                    VPNService::class.java.name -> service.onStartCommand(intent, 0, 1)
                    Connection_Timer::class.java.name -> if (!timerCreated) {
                        Robolectric.buildService(Connection_Timer::class.java).create()
                        timerCreated = true
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(5)
        }
        fail("condition not reached")
    }

    private fun startMain(selectedId: Int): Pair<MainActivity, MainFragment> {
        AppPreferences.preferences.edit().putInt(AppPreferences.keyProtocol, selectedId).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var fragment: MainFragment
        drive {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() ?: return@drive false
            fragment.vpnService != null
        }
        return activity to fragment
    }

    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    @Test
    fun connectShowsConnectedScreenAndNotificationThenDisconnectOpensDisconnectScreen() {
        val (activity, fragment) = startMain(1)
        val b = fragment.binding
        b.connect.performClick()
        assertEquals(text(R.string.connecting), b.tvLog.text.toString())
        drive { ReadinessCheck.isConnected() }
        val location = service.activeServer!!.getLocationName(app)
        assertEquals(text(R.string.connected_to, location), b.tvLog.text.toString())
        assertEquals(text(R.string.new_ip, "192.0.2.1"), b.infoLayout.newIpText.text.toString())
        assertEquals(text(R.string.original_ip, "198.51.100.7"), b.infoLayout.originalIpText.text.toString())
        val title = shadowOf(service).lastForegroundNotification.extras.getString(NotificationCompat.EXTRA_TITLE)!!
        assertTrue(title, title.startsWith(text(R.string.connected_to, "").trim()))
        // The elapsed time ticks once a second.
        Thread.sleep(1200)
        drive { b.timeInfoTv.text.isNotEmpty() }
        val first = b.timeInfoTv.text.toString()
        Thread.sleep(1200)
        drive { b.timeInfoTv.text.toString() != first }

        b.connect.performClick()
        drive { !ReadinessCheck.isActive() }
        assertEquals(text(R.string.not_connected), b.tvLog.text.toString())
        assertTrue(AppState.disconnectedByUser)
        assertTrue(shadowOf(service).isForegroundStopped)
        var next = shadowOf(activity).nextStartedActivity
        while (next.component?.className != Disconnect_Feature::class.java.name) next = shadowOf(activity).nextStartedActivity
        assertEquals(location, next.getStringExtra(EncodedStrings.decode(-128626738748622L)))
        assertEquals(b.timeInfoTv.text.toString(), next.getStringExtra(EncodedStrings.decode(-128463529991374L)))
    }

    @Test
    fun unknownServerRetriesThenEndsDisconnected() {
        AppPreferences.preferences.edit().putInt(EncodedStrings.decode(-121016056700110L), 1).commit()
        val (_, fragment) = startMain(1)
        fragment.arguments = android.os.Bundle().apply { putSerializable(EncodedStrings.decode(-131066280172750L), server(99, 0)) }
        fragment.restoreServerSelection()
        fragment.binding.connect.performClick()
        drive { fragment.binding.tvLog.text.toString() == text(R.string.retrying_count, 1, 1) }
        assertTrue(service.isReconnecting)
        drive { !service.isReconnecting && !ReadinessCheck.isActive() }
        assertEquals(text(R.string.not_connected), fragment.binding.tvLog.text.toString())
        assertNull(service.activeServer)
    }

    @Test
    fun freeTimeEndsTheSessionAndMoreTimeAddsHalfAnHour() {
        val (_, fragment) = startMain(2)
        val b = fragment.binding
        b.connect.performClick()
        drive { ReadinessCheck.isConnected() }
        assertEquals(android.view.View.VISIBLE, b.moreTime.visibility)
        val before = service.statusTimer.remainingMillis
        b.moreTime.performClick()
        assertEquals(before + 30 * 60_000L, service.statusTimer.remainingMillis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertTrue(ReadinessCheck.isConnected())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        assertFalse(ReadinessCheck.isActive())
        assertEquals(text(R.string.not_connected), b.tvLog.text.toString())
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    private fun shortcut(id: Int) {
        val intent = Intent(app, ShortcutToServiceActivity::class.java).putExtra(EncodedStrings.decode(-128029738294478L), id)
        Robolectric.buildActivity(ShortcutToServiceActivity::class.java, intent).create()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shortcutConnectsSaysAlreadyConnectedOrSwitchesServer() {
        shortcut(1)
        assertEquals(text(R.string.connecting), ShadowToast.getTextOfLatestToast())
        drive { ReadinessCheck.isConnected() }
        assertEquals(1, service.activeServer!!.id)
        shortcut(1)
        assertEquals(text(R.string.already_connected), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)
        shortcut(2)
        assertNotEquals(ConnectionLevel.LEVEL_CONNECTED, ReadinessCheck.currentLevel)
        drive { ReadinessCheck.isConnected() }
        assertEquals(2, service.activeServer!!.id)
    }
}
