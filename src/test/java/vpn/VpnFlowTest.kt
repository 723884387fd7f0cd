/*
 * Runs whole connect and disconnect journeys under Robolectric, with the test taking the system's
 * role. setUp resets the shared ReadinessCheck status, the timer's clock, the preferences and the
 * servers table. It then builds one VPNService, registers its binder and hooks deliver onto every
 * connection-state report. deliver drains started-service intents: it creates the Connection_Timer
 * service itself and queues the others. drive passes each queued intent that has an action to the
 * service's onStartCommand, advances the main looper 100 ms and checks a condition. Some tests
 * start a local backend whose address reaches ApiClient through a system property, which tearDown
 * clears together with the session and the clock.
 */
package vpn

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import api.ApiClient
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
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import status.ConnectionLevel
import status.ReadinessCheck
import backend.BackendServer
import java.nio.file.Paths
import java.time.Duration

/** Connect and disconnect as a user would, with this test as the host that starts services. */
@RunWith(RobolectricTestRunner::class)
class VpnFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built fresh in setUp for every test; tearDown disconnects it.
     */
    private lateinit var service: VPNService
    /**
     * Set once the timer service has been created, so later start requests for it do not create
     * further instances.
     */
    private var timerCreated = false

    /**
     * Id 1 gets country DE and every other id gets NL. minutes becomes freeConnectDuration, and
     * only id 6 sets useFile.
     */
    private fun server(id: Int, minutes: Int) = Server().apply {
        this.id = id
        ip = "192.0.2.$id"
        port = 1194
        protocol = "udp"
        profileName = "p$id"
        countryCode = if (id == 1) "DE" else "NL"
        freeConnectDuration = minutes
        useFile = id == 6
    }

    /** The stand-in backend, pointed at by the app: its server 6 asks for a username and password. */
    private fun backend() = BackendServer.start(0, Paths.get(BackendServer.DEFAULT_DATA))
        .also { System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:${it.port()}/") }

    /** Leaves no session or clock behind for other test classes. */
    @After
    fun tearDown() {
        // Clearing the property keeps later tests away from this test's backend.
        // Connection_Timer's static fields would otherwise carry this session's clock into the
        // next test.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        service.disconnect()
        Connection_Timer.startTime = null
        Connection_Timer.elapsedText = null
    }

    @Before
    fun setUp() {
        // The listener lists are static, so services and fragments from earlier tests would
        // otherwise still receive state reports.
        synchronized(ReadinessCheck::class.java) {
            ReadinessCheck.stateListeners.clear()
            ReadinessCheck.byteCountListeners.clear()
        }
        // Reporting the disconnected level before any listener is added resets the shared status
        // without side effects.
        ReadinessCheck.report("", "", 0, ConnectionLevel.LEVEL_DISCONNECTED)
        Connection_Timer.startTime = null
        Connection_Timer.elapsedText = null
        AppState.disconnectedByUser = false
        // Wipes every preference and then enables connecting. One test later removes this key to
        // see connect refused.
        AppPreferences.preferences.edit().clear().putBoolean(AppPreferences.connectEnabledKey, true).commit()
        // The servers table as the Servers screen leaves it: its automatic-choice row included.
        Thread { AppDB.getInstance(app).serverDao().insertAll(listOf(Server.auto(), server(1, 0), server(2, 1), server(6, 0))) }.apply { start(); join() }
        service = Robolectric.buildService(VPNService::class.java).create().get()
        // Makes every bindService call for VPNService connect to this single instance, which is
        // the one drive feeds commands to.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.onBind(null))
        // Every state change runs deliver, so a timer start triggered by that change is handled
        // right away.
        ReadinessCheck.addStateListener { _, _, _, _, _ -> deliver() }
    }

    /**
     * VPNService start intents waiting for drive to run them, oldest first.
     */
    private val pending = ArrayDeque<Intent>()

    /** The system's part: a started timer service is created at once; the VPN service's commands wait for [drive]. */
    private fun deliver() {
        while (true) {
            // nextStartedService removes one intent per call and gives null once none are left.
            val intent = shadowOf(app).nextStartedService ?: break
            // Intents for any other component go to pending. A timer start creates the service
            // only the first time, because create() never returns null and timerCreated then stays
            // true.
            if (intent.component?.className != Connection_Timer::class.java.name) pending.add(intent)
            else if (!timerCreated) timerCreated = Robolectric.buildService(Connection_Timer::class.java).create() != null
        }
    }

    /** Runs the main looper and hands the VPN service its start commands until [done]. */
    private fun drive(done: () -> Boolean) {
        // 400 rounds of 100 ms give about 40 s of looper time, plus a 5 ms real sleep after each
        // missed check.
        repeat(400) {
            deliver()
            // Intents without an action are dropped. Every command is delivered with flags 0 and
            // startId 1.
            while (pending.isNotEmpty()) pending.removeFirst().let { if (it.action != null) service.onStartCommand(it, 0, 1) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(5)
        }
        fail("condition not reached")
    }

    /**
     * The server id is stored under keyProtocol before the activity starts, so home loads it as
     * the selected server.
     */
    private fun startMain(selectedId: Int): Pair<MainActivity, MainFragment> {
        AppPreferences.preferences.edit().putInt(AppPreferences.keyProtocol, selectedId).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var fragment: MainFragment
        drive {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() ?: return@drive false
            // Waits until the fragment's service connection has handed it the VPNService.
            fragment.vpnService != null
        }
        return activity to fragment
    }

    /** Taps connect; when the system asks for VPN permission, the user grants it. */
    private fun tapConnect(activity: MainActivity, fragment: MainFragment) {
        fragment.binding.connect.performClick()
        // If the tap started the permission screen for a result, answering RESULT_OK plays the
        // user granting it. If no such request was made, nothing happens.
        shadowOf(activity).nextStartedActivityForResult?.let { shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, null) }
    }

    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    @Test
    fun connectShowsConnectedScreenAndNotificationThenDisconnectOpensDisconnectScreen() {
        val backend = backend()
        val (activity, fragment) = startMain(1)
        val b = fragment.binding
        tapConnect(activity, fragment)
        // The button shows connecting immediately after the tap, before the service reports any
        // state.
        assertEquals(text(R.string.connecting), b.connect.text.toString())
        drive { ReadinessCheck.isConnected() }
        val location = service.activeServer!!.getLocationName(app)
        assertEquals(text(R.string.connected_to, location), b.tvLog.text.toString())
        assertEquals(text(R.string.new_ip, service.activeServer!!.ip), b.infoLayout.newIpText.text.toString())
        // The original IP must be the loopback address that the local backend listens on.
        assertEquals(text(R.string.original_ip, "127.0.0.1"), b.infoLayout.originalIpText.text.toString())
        val title = shadowOf(service).lastForegroundNotification.extras.getString(NotificationCompat.EXTRA_TITLE)!!
        // Compares against connected_to formatted with an empty location and trimmed, so only the
        // text before the location is checked.
        assertTrue(title, title.startsWith(text(R.string.connected_to, "").trim()))
        // The elapsed time ticks once a second.
        Thread.sleep(1200)
        drive { b.timeInfoTv.text.isNotEmpty() }
        val first = b.timeInfoTv.text.toString()
        Thread.sleep(1200)
        drive { b.timeInfoTv.text.toString() != first }

        // Tapping the same button while connected disconnects.
        b.connect.performClick()
        drive { !ReadinessCheck.isActive() }
        assertEquals(text(R.string.not_connected), b.tvLog.text.toString())
        assertTrue(AppState.disconnectedByUser)
        assertTrue(shadowOf(service).isForegroundStopped)
        // Other activities may have been started first, so the queue is read until the
        // Disconnect_Feature intent appears. If the queue runs empty, the null result throws.
        var next = shadowOf(activity).nextStartedActivity
        while (next.component?.className != Disconnect_Feature::class.java.name) next = shadowOf(activity).nextStartedActivity
        // The disconnect screen must receive the location name and the same elapsed text that home
        // shows.
        assertEquals(location, next.getStringExtra(EncodedStrings.decode(-128626738748622L)))
        assertEquals(b.timeInfoTv.text.toString(), next.getStringExtra(EncodedStrings.decode(-128463529991374L)))
        backend.stop()
    }

    @Test
    fun connectIsRefusedWithoutTheIntroAgreementAndADeclinedPermissionRestoresTheDisconnectedScreen() {
        val (activity, fragment) = startMain(1)
        val b = fragment.binding
        // With the key removed, tapping connect must neither request permission nor change the
        // status text.
        AppPreferences.preferences.edit().remove(AppPreferences.connectEnabledKey).commit()
        b.connect.performClick()
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals(text(R.string.not_connected), b.tvLog.text.toString())

        AppPreferences.preferences.edit().putBoolean(AppPreferences.connectEnabledKey, true).commit()
        b.connect.performClick()
        // RESULT_CANCELED plays the user declining the VPN permission.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ReadinessCheck.isActive())
        assertEquals(text(R.string.not_connected), b.tvLog.text.toString())
        assertEquals(text(R.string.connect), b.connect.text.toString())
        // A declined permission must bring back the connect layout and hide the loading animation.
        assertEquals(View.VISIBLE, b.connectLayout.visibility)
        assertEquals(View.GONE, b.loadingAnimation.visibility)
    }

    @Test
    fun sessionEndingWhileAnotherScreenIsShownLeavesHomeDisconnected() {
        // As on Android: unbinding does not call onServiceDisconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        // Server 2 has a one-minute free window.
        val (activity, fragment) = startMain(2)
        tapConnect(activity, fragment)
        drive { ReadinessCheck.isConnected() }
        // Leaves home for the servers screen while connected.
        activity.binding.navView.menu.performIdentifierAction(R.id.nav_servers, 0)
        // Two minutes of looper time outlast server 2's one-minute window, so the session ends
        // while home is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertFalse(ReadinessCheck.isActive())
        activity.onBackPressed()
        // Back on home the service reconnects and hands its listeners to the fragment again.
        drive { fragment.isReady() && service.timerListener === fragment }
        // Home must show not_connected even though it was hidden when the session ended.
        assertEquals(text(R.string.not_connected), fragment.binding.tvLog.text.toString())
    }

    @Test
    fun unreachableBackendOrUnknownServerRetriesThenEndsDisconnected() {
        AppPreferences.preferences.edit().putInt(EncodedStrings.decode(-121016056700110L), 1).commit()
        // Starting the backend and stopping it at once leaves the base URL pointing at a port
        // nothing listens on.
        backend().stop()
        val (activity, fragment) = startMain(6)
        val shown = mutableListOf<String>()
        // Records every text tvLog takes, so short-lived messages such as the retry count can be
        // checked afterwards.
        fragment.binding.tvLog.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { shown.add(s.toString()) }
        })
        // The first pass fails only because the backend is unreachable. The second pass also
        // selects id 99, which is not in the servers table.
        for (unknown in listOf(false, true)) {
            if (unknown) {
                // Puts server 99 into the fragment's arguments and has the fragment reload its
                // selection from them.
                fragment.arguments = Bundle().apply { putSerializable(EncodedStrings.decode(-131066280172750L), server(99, 0)) }
                fragment.restoreServerSelection()
            }
            shown.clear()
            tapConnect(activity, fragment)
            // Done once the last text shown is not_connected and no session is active.
            drive { shown.lastOrNull() == text(R.string.not_connected) && !ReadinessCheck.isActive() }
            // The retrying text formatted with 1 and 1 must have appeared at some point during the
            // attempt.
            assertTrue(shown.toString(), shown.contains(text(R.string.retrying_count, 1, 1)))
            // The service must not still be trying to reconnect after giving up.
            assertFalse(service.isReconnecting)
        }
    }

    @Test
    fun profileWithCredentialsAsksForThemOkConnectsCancelDisconnects() {
        val backend = backend()
        val (activity, fragment) = startMain(6)
        for (ok in listOf(true, false)) {
            // Set before each round so both rounds start from the same preference state.
            AppPreferences.preferences.edit().putBoolean(AppPreferences.firstConnectKey, true).commit()
            tapConnect(activity, fragment)
            // Waits until an AlertDialog with a username field is showing.
            drive { (ShadowDialog.getLatestDialog() as? AlertDialog)?.run { isShowing && findViewById<EditText>(R.id.username) != null } == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.username)!!.setText("user")
            dialog.findViewById<EditText>(R.id.password)!!.setText("secret")
            // ok presses the positive button; otherwise the negative button cancels.
            dialog.getButton(if (ok) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
            // Accepted credentials must connect, and the test then disconnects, so both rounds end
            // at the same check below.
            if (ok) {
                drive { ReadinessCheck.isConnected() }
                fragment.binding.connect.performClick()
            }
            // Both rounds must end with no active session and the dialog closed.
            drive { !ReadinessCheck.isActive() && !dialog.isShowing }
            assertEquals(text(R.string.not_connected), fragment.binding.tvLog.text.toString())
            assertTrue(shadowOf(service).isForegroundStopped)
        }
        backend.stop()
    }

    @Test
    fun freeTimeEndsTheSessionAndMoreTimeAddsHalfAnHour() {
        val (activity, fragment) = startMain(2)
        val b = fragment.binding
        tapConnect(activity, fragment)
        drive { ReadinessCheck.isConnected() }
        assertEquals(android.view.View.VISIBLE, b.moreTime.visibility)
        // More time must add exactly 30 × 60,000 = 1,800,000 ms to the remaining window.
        val before = service.statusTimer.remainingMillis
        b.moreTime.performClick()
        assertEquals(before + 30 * 60_000L, service.statusTimer.remainingMillis)
        // At two minutes, past the original one-minute window, the extra time keeps the session
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertTrue(ReadinessCheck.isConnected())
        // After the 2 minutes already spent, at most 29 minutes remain, so 30 more minutes must
        // end the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        assertFalse(ReadinessCheck.isActive())
        assertEquals(text(R.string.not_connected), b.tvLog.text.toString())
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    /**
     * Launches the shortcut activity with a server id, as a pinned shortcut does, and idles so its
     * work runs.
     */
    private fun shortcut(id: Int) {
        val intent = Intent(app, ShortcutToServiceActivity::class.java).putExtra(EncodedStrings.decode(-128029738294478L), id)
        Robolectric.buildActivity(ShortcutToServiceActivity::class.java, intent).create()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun shortcutConnectsSaysAlreadyConnectedOrSwitchesServer() {
        // The automatic choice's shortcut connects to a real server: the first one, no ping being known.
        shortcut(Server.auto().id)
        // The shortcut shows the connecting toast at once.
        assertEquals(text(R.string.connecting), ShadowToast.getTextOfLatestToast())
        drive { ReadinessCheck.isConnected() }
        assertEquals(1, service.activeServer!!.id)
        // A shortcut to the server already connected only toasts. The check below confirms no
        // start intent with the encoded action was queued.
        shortcut(1)
        assertEquals(text(R.string.already_connected), ShadowToast.getTextOfLatestToast())
        deliver()
        assertTrue(pending.none { it.action == EncodedStrings.decode(-129240919071950L) })
        shortcut(2)
        // Switching servers drops the connected level at once, before the new session comes up.
        assertNotEquals(ConnectionLevel.LEVEL_CONNECTED, ReadinessCheck.currentLevel)
        drive { ReadinessCheck.isConnected() }
        assertEquals(2, service.activeServer!!.id)
    }

    @Test
    fun shortcutLeftTwiceBeforeTheServiceConnectsStillConnects() {
        // The activity is left and resumed twice before drive gives the service any command.
        val intent = Intent(app, ShortcutToServiceActivity::class.java).putExtra(EncodedStrings.decode(-128029738294478L), 1)
        Robolectric.buildActivity(ShortcutToServiceActivity::class.java, intent).create().start().resume().pause().stop()
            .start().resume().pause().stop()
        // On Android an unbound connection is never connected, and a second unbind throws.
        assertTrue(shadowOf(app).unboundServiceConnections.isEmpty())
        // The connection must still complete for server 1.
        drive { ReadinessCheck.isConnected() }
        assertEquals(1, service.activeServer!!.id)
    }
}
