/*
 * Drives the servers screen under Robolectric the way a user would. Each test seeds the servers
 * table through store, starts MainActivity with start, opens the list with openServers and then
 * acts on rows fetched by row. The VPN service's binder is registered before every test so that
 * screens binding to it get a working connection. Pings and Room writes run on other threads, so
 * until repeatedly idles the main looper and polls a condition instead of asserting at once. Every
 * seeded server starts with the same stale ping, which lets a test tell when real pings have
 * replaced it.
 */
package servers

import android.content.ComponentName
import android.content.pm.ShortcutManager
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapters.ServersAdapter
import app.allowedapps.MainFragment
import app.allowedapps.ServersFragment
import app.strings.EncodedStrings
import app.vpn.support.AppPreferences
import extensions.onServersLoaded
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.ShortcutToServiceActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** The servers screen as a user drives it: list, ping, choose, pin a shortcut. */
@RunWith(RobolectricTestRunner::class)
class ServersScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Ping that every seeded server starts with; a row whose ping still equals it has not been
     * pinged yet.
     */
    private val stale = 777L

    /**
     * Points each server at localhost, so pings reach a local host. City defaults to null, as it
     * does for the US server in these tests.
     */
    private fun server(id: Int, code: String, city: String? = null) = Server().apply {
        this.id = id
        ip = "localhost"
        countryCode = code
        this.city = city
        ping = stale
    }

    @Before
    fun bindVpnService() {
        // Registers this service's binder for the VPNService component, so bindService calls from
        // the activity and its fragments connect to it.
        val service = Robolectric.buildService(VPNService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.onBind(null))
    }

    /** Replaces the servers table (off the main thread, as Room requires). */
    private fun store(vararg servers: Server) = thread {
        // Clearing first leaves the table holding exactly the given servers, whatever an earlier
        // test stored. The join makes store return only after the write is done.
        AppDB.getInstance(app).serverDao().run { deleteAll(); insertAll(servers.toList()) }
    }.join()

    /**
     * Polls up to 1000 times. Before each check it idles the main looper, and after a miss it
     * sleeps 10 ms, giving background threads about ten seconds of real time. If done never
     * returns true, the test fails.
     */
    private fun until(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /** Starts the main screen and lets its native ad arrive while home is shown. */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) }

    /**
     * Opens the servers screen through the drawer item's handler. It then waits until a
     * ServersFragment is ready and its list is visible, and returns that fragment.
     */
    private fun openServers(activity: MainActivity): ServersFragment {
        activity.onNavigationItemSelected(activity.binding.navView.menu.findItem(R.id.nav_servers))
        lateinit var fragment: ServersFragment
        until {
            // A fragment that is not yet ready yields false, so until keeps polling instead of
            // reading a binding that does not exist yet.
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<ServersFragment>()
                .firstOrNull { it.isReady() } ?: return@until false
            fragment.binding.serversList.visibility == View.VISIBLE
        }
        return fragment
    }

    /**
     * Works only for positions the RecyclerView has laid out. For any other position the lookup
     * gives null and the cast throws.
     */
    private fun row(fragment: ServersFragment, position: Int) =
        fragment.binding.serversList.findViewHolderForAdapterPosition(position) as ServersAdapter.ServerViewHolder

    @Test
    fun listsAutoFirstPingsInBackgroundAndTakesFreshServers() {
        store(server(1, "DE", "Frankfurt"), server(2, "US"))
        val activity = start()
        val fragment = openServers(activity)
        // Two stored servers give three rows. The automatic choice with id 0 comes first, followed
        // by ids 1 and 2 in stored order.
        assertEquals(listOf(0, 1, 2), fragment.serversAdapter.servers.map { it.id })
        assertEquals(app.getString(R.string.auto), row(fragment, 0).binding.title.text.toString())
        assertEquals(View.GONE, fragment.binding.loadingServers.visibility)
        // The pings run off the main thread and land in the rows.
        until { fragment.serversAdapter.servers.none { it.ping == stale } }

        // A fresh list saved by MainActivity reaches the screen on display.
        activity.lifecycleScope.launch { activity.onServersLoaded(listOf(server(5, "JP"))) }
        // Afterwards the list holds only the automatic row and server 5, so a loaded list replaces
        // the earlier rows rather than adding to them.
        until { fragment.serversAdapter.servers.map { it.id } == listOf(0, 5) }
    }

    @Test
    fun choosingReturnsHomeWithTheServerAndPersistsIt() {
        val de = server(1, "DE", "Frankfurt")
        store(de, server(2, "US"))
        val activity = start()
        // Row 1 is the DE server, because row 0 is always the automatic choice.
        row(openServers(activity), 1).itemView.performClick()

        lateinit var home: MainFragment
        // Waits until home is visible and shows the chosen server's location name.
        until {
            home = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull() ?: return@until false
            home.isVisible && home.binding.locationTitle.text.toString() == de.getLocationName(app)
        }
        val flag = home.binding.locationFlag.drawable as BitmapDrawable
        // sameAs compares pixels, so the home flag must match the bitmap that the server's own
        // getFlagDrawable call produces.
        assertTrue(flag.bitmap.sameAs(de.getFlagDrawable(app, app.getDrawable(R.drawable.flash_icon)!!).bitmap))
        // The chosen id 1 is saved under keyProtocol. The default of -1 makes a missing entry fail
        // the check.
        assertEquals(1, AppPreferences.preferences.getInt(AppPreferences.keyProtocol, -1))

        // After a restart the home screen selects and shows the stored server again.
        val restarted = start()
        // One Bundle is reused across polls. onSaveInstanceState writes the fragment's selected
        // server into it so the test can read the server back.
        val state = Bundle()
        until {
            val main = restarted.supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull()
            // Right after the restart, main may still be null, so nothing is saved and the first
            // condition is false. Because of that short-circuit, main!! is reached only after main
            // has written the bundle.
            main?.onSaveInstanceState(state)
            (state.getSerializable(EncodedStrings.decode(-131319683243214L)) as Server?)?.id == 1 &&
                main!!.binding.locationTitle.text.toString() == de.getLocationName(app)
        }
    }

    @Test
    fun longPressPinsShortcutThatConnectsToTheServer() {
        store(server(1, "DE"), server(2, "US"))
        val activity = start()
        // Row 2 is the US server. performLongClick returns true only if the long press was
        // handled.
        assertTrue(row(openServers(activity), 2).itemView.performLongClick())

        // single() fails unless exactly one shortcut was pinned.
        val pinned = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        val intent = pinned.intent!!
        assertEquals(ShortcutToServiceActivity::class.java.name, intent.component!!.className)
        // The shortcut's intent must carry server id 2 under an encoded extra key. The default of
        // -1 exposes a missing extra.
        assertEquals(2, intent.getIntExtra(EncodedStrings.decode(-128029738294478L), -1))
    }
}
