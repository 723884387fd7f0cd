/*
 * Checks MainActivity's shell under Robolectric: the toolbar and drawer, the drawer's navigation
 * items, the share and rate intents, the VIP toast, and the screen kept across recreation. A
 * tablet-sized configuration also checks the side-by-side layout. MainActivityTest builds and sets
 * up its activity in field initializers, so the init block that registers the VPN service binder
 * has to precede them. bindVpnServiceForRobolectric is shared with TabletLayoutTest. Screens are
 * identified by the fragment held in fragment_container. select runs a drawer item through its
 * menu and then idles the main looper, so fragment transactions commit before the assertions run.
 */
package shell

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageButton
import androidx.core.view.GravityCompat
import androidx.core.view.children
import app.allowedapps.AllowedAppsFragment
import app.allowedapps.BackNavigationFragment
import app.allowedapps.MainFragment
import app.allowedapps.ServersFragment
import app.allowedapps.SettingsFragment
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Kotlin runs initializers in declaration order, so this registers the binder before the
     * controller field below calls setup.
     */
    init {
        bindVpnServiceForRobolectric()
    }

    /**
     * setup takes the activity through create, start and resume, so every test begins with a
     * resumed activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()

    /**
     * Gives null while the container is empty, which is why callers use !! or an is check.
     */
    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun select(id: Int) {
        // performIdentifierAction runs the item's handler as a tap would. The idle that follows
        // lets posted fragment transactions commit.
        activity.binding.navView.menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    /** Lets the drawer's slide run: it moves only while the window draws. */
    private fun settleDrawer() {
        val window = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from being asked for a zero width or height, which
        // it rejects, if the window has not been laid out.
        val canvas = Canvas(Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        // Forty rounds of 50 ms give the slide about two seconds of simulated time, with a draw
        // after each round.
        repeat(40) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            window.draw(canvas)
        }
    }

    @Test
    fun opensHomeAndTheDrawerFromTheToolbar_backClosesItThenFinishes() {
        assertTrue(shown() is MainFragment)
        assertEquals(activity.getString(R.string.app_name), activity.binding.toolbar.title)

        // The first ImageButton among the toolbar's children is the navigation button that opens
        // the drawer.
        activity.binding.toolbar.children.filterIsInstance<ImageButton>().first().performClick()
        settleDrawer()
        assertTrue(activity.binding.drawer.isDrawerOpen(GravityCompat.START))

        // The first back press only closes the open drawer and leaves the activity running. The
        // second press, with the drawer closed, finishes it.
        activity.onBackPressed()
        settleDrawer()
        assertFalse(activity.binding.drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerItemsOpenTheirScreens_backReturnsHome() {
        // Each drawer item must open its own screen class, and back must return home before the
        // next item is tried, so every screen is reached from home.
        mapOf(
            R.id.nav_servers to ServersFragment::class.java,
            R.id.nav_settings to SettingsFragment::class.java,
            R.id.nav_allowed_apps to AllowedAppsFragment::class.java,
            R.id.nav_terms to BackNavigationFragment::class.java,
        ).forEach { (item, screen) ->
            select(item)
            assertEquals(screen, shown()!!.javaClass)
            activity.onBackPressed()
            ShadowLooper.idleMainLooper()
            assertTrue(shown() is MainFragment)
        }
        // Privacy also uses BackNavigationFragment, so this checks only that its web view loaded
        // some URL.
        select(R.id.nav_privacy)
        val page = (shown() as BackNavigationFragment).binding.webView
        assertTrue(shadowOf(page).lastLoadedUrl.isNotEmpty())
    }

    @Test
    fun shareAndRateStartTheirIntents_orToastWhenNoAppHandlesThem() {
        select(R.id.nav_share)
        // nextStartedActivity removes the intent it returns from the queue, so each call reads the
        // intent started by the select just before it.
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
        select(R.id.nav_rate)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("market://"))
        // Neither share nor rate replaces the screen that is shown.
        assertTrue(shown() is MainFragment)

        // checkActivities(true) makes starting an intent that no activity resolves throw
        // ActivityNotFoundException, as on a device. This sends rate down its toast path.
        shadowOf(activity.application).checkActivities(true)
        select(R.id.nav_rate)
        assertEquals(activity.getString(R.string.no_app_event), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun vipItemShowsItsToast() {
        // The VIP entry lives in the toolbar menu, not the drawer.
        activity.binding.toolbar.menu.performIdentifierAction(R.id.menu_vip, 0)
        assertEquals(activity.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recreatingKeepsTheCurrentScreen() {
        select(R.id.nav_settings)
        // recreate destroys the activity and builds a new one from saved state. controller.get()
        // then returns the new instance, so the activity field is stale from here on.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val restored = controller.get()
        assertTrue(restored.supportFragmentManager.findFragmentById(R.id.fragment_container) is SettingsFragment)
        // A fresh SettingsFragment is created only to read the title resource it reports.
        assertEquals(restored.getString(SettingsFragment().titleRes()), restored.binding.toolbar.title)
    }
}

/**
 * These qualifiers give a smallest width of 600dp on a 960x600dp screen, which selects the layout
 * with a side container.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp-w960dp-h600dp")
class TabletLayoutTest {
    @Test
    fun serversListShowsBesideHome() {
        // Registered here before the activity is built, because this class has no init block that
        // does it.
        bindVpnServiceForRobolectric()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is MainFragment)
        // On this layout the servers list sits in fragment_side, while home fills
        // fragment_container.
        assertTrue(fragments.findFragmentById(R.id.fragment_side) is ServersFragment)
    }
}

/** Robolectric hands bound connections a null component and binder unless told which service answers. */
fun bindVpnServiceForRobolectric() {
    val app = RuntimeEnvironment.getApplication()
    // The same intent is passed to buildService and onBind, so the service sees a bind with its
    // own component.
    val intent = Intent(app, VPNService::class.java)
    val service = Robolectric.buildService(VPNService::class.java, intent).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.onBind(intent))
}
