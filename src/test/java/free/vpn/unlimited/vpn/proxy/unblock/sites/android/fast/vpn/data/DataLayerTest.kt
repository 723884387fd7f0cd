/*
 * Tests the data layer against a local BackendServer started on port 0 for each test, with the
 * real port read back through port(). It covers server rows written to the Room database when
 * MainActivity starts, the retry after a failed fetch, storing the original IP, notification rows,
 * ServerDao queries, and flag and country-name lookup. startBackend points ApiClient at the server
 * through a system property. stopBackend stops the server, clears the property, and closes and
 * clears the AppDB singleton. Database calls go through io() off the main thread, and await()
 * polls while idling the main looper because network and IO finish on other threads.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data

import android.content.ComponentName
import android.os.Looper
import android.util.Log
import api.ApiClient
import app.vpn.support.AppPreferences
import app.vpn.support.VPNHelper
import backend.BackendServer
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Notification
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.nio.file.Paths
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import z7.CountryUtils

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var backend: BackendServer
    /**
     * Getters rather than stored values, so each use reads the current application and the current
     * AppDB instance, which stopBackend clears between tests.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val servers get() = AppDB.getInstance(context).serverDao()

    @Before
    fun startBackend() {
        backend = BackendServer.start(0, Paths.get(BackendServer.DEFAULT_DATA))
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:${backend.port()}/")
    }

    @After
    fun stopBackend() {
        backend.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        // Each test has its own app and files: drop the database opened for this one.
        AppDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.let {
            (it.get(null) as AppDB?)?.close()
            it.set(null, null)
        }
    }

    /** Room refuses the main (test) thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper until [value] is non-null (network and IO run on their own threads). */
    private fun <T : Any> await(value: () -> T?): T {
        // 200 rounds with a 50 ms sleep give about ten seconds of wall time before the timeout.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves await itself with the first non-null value.
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * The ip follows the id: server(2, "US") gets 127.0.0.2.
     */
    private fun server(id: Int, country: String) =
        Server().apply { this.id = id; countryCode = country; ip = "127.0.0.$id" }

    /**
     * Probes ids 1 to 99 one by one, so only rows in that range are seen, returned in ascending
     * order.
     */
    private fun storedIds() = io { (1..99).filter { servers.getById(it) != null } }

    @Test
    fun startingMainActivityReplacesTheServersTableWithTheBackendList() {
        // Row 99 is seeded first, so its absence afterwards shows the table was replaced rather
        // than merged.
        io { servers.insertAll(listOf(server(99, "DE"))) }
        val vpn = Robolectric.buildService(VPNService::class.java).create().get()
        // Registers the created service's binder so a bind to VPNService from the activity
        // receives it.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, VPNService::class.java), vpn.onBind(null))
        Robolectric.buildActivity(MainActivity::class.java).setup()

        await { storedIds().takeIf { it == listOf(1, 2, 3, 4, 5, 6) } }
        val rows = io { (1..6).map { servers.getById(it)!! } }
        assertEquals(listOf("DE", "US", "GB", "NL", "JP", "US"), rows.map { it.countryCode })
        assertEquals("Frankfurt", rows[0].city)
        assertEquals(listOf(2, 6), rows.filter { it.useFile }.map { it.id })
        assertEquals("tcp", rows[1].protocol)
        assertEquals(443, rows[1].port)
    }

    @Test
    fun aFailedFetchIsLoggedAndRetriedAfterTwentySeconds() {
        // The port is kept so the backend can restart on the same address, which ApiClient still
        // points to.
        val port = backend.port()
        backend.stop()
        // get() without setup() only constructs the activity, so loadServers runs only when it is
        // invoked below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // loadServers is a suspend function, so on the JVM it takes a trailing Continuation, and
        // it is found and called by reflection.
        val loadServers = MainActivity::class.java
            .getDeclaredMethod("loadServers", Continuation::class.java).apply { isAccessible = true }
        // On the main dispatcher the retry's delay is a main-looper post, which the test clock drives.
        val job = CoroutineScope(Dispatchers.Main).launch {
            // Hands this coroutine's continuation to the call and either returns its result at
            // once or suspends until loadServers resumes it.
            suspendCoroutineUninterceptedOrReturn<Any?> { loadServers.invoke(activity, it) }
        }

        await { ShadowLog.getLogsForTag("VPN").firstOrNull { it.type == Log.ERROR } }
        backend = BackendServer.start(port, Paths.get(BackendServer.DEFAULT_DATA))
        // After 19 seconds the job is still waiting and nothing is stored, so the retry has not
        // fired early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        assertTrue(job.isActive)
        assertEquals(emptyList<Int>(), storedIds())

        // The twentieth second releases the retry, and await then gives the fetch on other threads
        // time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        await { job.isCompleted.takeIf { it } }
        assertEquals(listOf(1, 2, 3, 4, 5, 6), storedIds())
    }

    @Test
    fun theOriginalIpIsStoredAndClearedWhenTheBackendIsDown() {
        val key = AppPreferences.keySettingValue
        runBlocking { VPNHelper.saveOriginalIP(context) }
        assertEquals("127.0.0.1", AppPreferences.getPreferences().getString(key, null))

        backend.stop()
        runBlocking { VPNHelper.saveOriginalIP(context) }
        // With the backend stopped, the value stored by the first call is removed rather than
        // kept.
        assertNull(AppPreferences.getPreferences().getString(key, null))
    }

    @Test
    fun aPushMessageRowComesBackWithItsId() {
        // Messaging shows each stored message under this id (push.PushMessageTest).
        val dao = AppDB.getInstance(context).notificationDao()
        val ids = io { listOf(dao.insert(Notification()), dao.insert(Notification())) }
        // Each test has a fresh database, so the first two inserts get ids 1 and 2.
        assertEquals(listOf(1L, 2L), ids)
        assertEquals(2, io { dao.count() })
    }

    @Test
    fun serverQueries() {
        io {
            assertNull(servers.getById(1))
            servers.insertAll(listOf(server(1, "DE"), server(2, "US")))
            assertEquals("US", servers.getById(2)!!.countryCode)
            // The ping pass stores the same servers again: rows are replaced, not duplicated.
            servers.insertAll(listOf(server(1, "DE").apply { ping = 42 }))
            assertEquals(42L, servers.getById(1)!!.ping)
            servers.deleteAll()
            // deleteAll followed by a new insert leaves only id 3.
            servers.insertAll(listOf(server(3, "GB")))
        }
        assertEquals(listOf(3), storedIds())
    }

    @Test
    fun flagsAndCountryNamesByCode() {
        assertEquals(R.drawable.flag_gb, CountryUtils.getFlagResId(context, "GB"))
        // An unknown code gives resource id 0.
        assertEquals(0, CountryUtils.getFlagResId(context, "XX"))
        assertEquals("Deutschland", CountryUtils.getCountryName("de", "DE"))
        val icon = context.getDrawable(R.drawable.flash_icon)!!
        // The auto server returns the given fallback icon itself, while a country server returns a
        // different drawable.
        assertSame(icon, Server.auto().getFlagDrawable(context, icon))
        assertNotSame(icon, server(1, "JP").getFlagDrawable(context, icon))
        assertEquals(context.getString(R.string.auto), Server.auto().getLocationName(context))
    }
}
