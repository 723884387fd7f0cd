/*
 * Robolectric tests that drive the allowed-apps screen inside a real MainActivity. setUp installs
 * four packages into the shadow package manager, binds the VPN service through a shadow binding
 * and builds the activity. The screen is opened from the navigation drawer. Only packages
 * requesting INTERNET are listed, sorted by label, each with a switch. Turning a switch off adds
 * that package name to the blocked set in AppPreferences and lowers the active count. The helpers
 * pump the main looper until a condition holds and lay out the RecyclerView by hand to get its
 * rows. They also reread the preferences file through a second SharedPreferences instance to check
 * what was written to disk.
 */
package app.allowedapps

import android.Manifest
import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.vpn.support.AppPreferences
import databinding.ActivityMainBinding
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AllowedAppsFragmentTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Starts every test with no blocked packages, which the all-checked assertions depend on.
        AppPreferences.preferences.edit().remove(AppPreferences.keyBlockedApps).commit()
        // Package names sort the other way round from the labels.
        install("com.example.a", "Zeta Maps", Manifest.permission.INTERNET)
        install("com.example.b", "Alpha Mail", Manifest.permission.CAMERA, Manifest.permission.INTERNET)
        install("com.example.c", "Mid Chat", Manifest.permission.INTERNET)
        // This package lacks INTERNET, so it is never listed; that is why the totals count 3 of
        // the four installed packages.
        install("com.example.d", "Offline Notes", Manifest.permission.CAMERA)
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(VPNService::class.java).create().get()
        // Binding to VPNService from the activity hands back this service's binder instead of
        // starting a real service connection.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), service.onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen's native ad arrives before the user opens the drawer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun install(pkg: String, label: String, vararg permissions: String) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            requestedPermissions = arrayOf(*permissions)
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 300 rounds of idling plus a 10 ms sleep, roughly three seconds, give work off the
        // main thread time to post its result before the helper fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Opens the screen from the drawer and waits until the apps are loaded. */
    private fun open(): AllowedAppsFragment {
        (activity.binding as ActivityMainBinding).navView.menu.performIdentifierAction(R.id.nav_allowed_apps, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("AllowedAppsFragment") as AllowedAppsFragment
        // The container turning visible marks the point where loading has finished.
        waitFor { fragment.binding.container.visibility == View.VISIBLE }
        return fragment
    }

    private fun rows(fragment: AllowedAppsFragment): List<SwitchCompat> {
        val list = fragment.binding.rvAppsList
        // The list is not laid out by a window in the test, so it is measured and laid out at 480
        // by 1600 by hand. This creates its child rows, and each row's switch is the view with the
        // id activate.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.activate) }
    }

    /** The blocked set as a new start reads it back from the preferences file. */
    private fun storedBlockedApps(): Set<String>? {
        val preferences = AppPreferences.preferences
        preferences.edit().commit() // waits for the earlier apply() writes
        // Reads the private file field of the platform SharedPreferences implementation and builds
        // a second instance on that file with mode 0. The set is therefore read from disk and not
        // from the first instance's in-memory cache.
        val file = preferences.javaClass.getDeclaredField("mFile").apply { isAccessible = true }.get(preferences)
        val fresh = preferences.javaClass.getDeclaredConstructor(File::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.newInstance(file, 0) as SharedPreferences
        return fresh.getStringSet(AppPreferences.keyBlockedApps, emptySet())
    }

    private fun names(fragment: AllowedAppsFragment) = rows(fragment).map { it.text.toString() }

    private fun count(fragment: AllowedAppsFragment) = fragment.binding.sActiveApps.text.toString()

    /**
     * The second format argument is always 3, the number of listed apps; countText(2) is the text
     * for 2 of 3 active.
     */
    private fun countText(active: Int) = activity.getString(R.string.active_apps_count, active, 3)

    @Test
    fun listsInternetAppsByNameAndSwitchesOneOffAndOnAgain() {
        val fragment = open()
        assertEquals(listOf("Alpha Mail", "Mid Chat", "Zeta Maps"), names(fragment))
        assertTrue(rows(fragment).all { it.isChecked })
        assertEquals(countText(3), count(fragment))

        // Row 1 is Mid Chat, package com.example.c, so it becomes the only blocked entry and the
        // count drops to 2 of 3.
        rows(fragment)[1].performClick()
        assertEquals(setOf("com.example.c"), AppPreferences.getBlockedApps())
        assertEquals(countText(2), count(fragment))
        assertTrue(fragment.adapter.activeChanged)

        rows(fragment)[1].performClick()
        assertEquals(emptySet<String>(), AppPreferences.getBlockedApps())
        // Switching it back on also removes the entry from the stored file, not only from memory.
        assertEquals(emptySet<String>(), storedBlockedApps())
        assertEquals(countText(3), count(fragment))
    }

    @Test
    fun blockedAppStaysOffWhenOpenedAgain() {
        // Row 2 is Zeta Maps, com.example.a. Reopening the screen builds new rows, and the third
        // switch has to read its off state from the stored set.
        rows(open())[2].performClick()
        val again = open()
        assertEquals(listOf(true, true, false), rows(again).map { it.isChecked })
        assertEquals(countText(2), count(again))
    }

    @Test
    fun searchFiltersIgnoringCaseAndClearingShowsAll() {
        val fragment = open()
        fragment.binding.searchBar.editText.setText("MA")
        // "MA" matches Alpha Mail and Zeta Maps but not Mid Chat, so matching ignores case.
        waitFor { fragment.adapter.itemCount == 2 }
        assertEquals(listOf("Alpha Mail", "Zeta Maps"), names(fragment))
        // Keeps the switches bound to the filtered list so they can be clicked after the filter is
        // cleared.
        val shown = rows(fragment)
        fragment.binding.searchBar.editText.setText("")
        // A switch tapped as the result comes in, before the list is laid out again, changes nothing.
        val main = shadowOf(Looper.getMainLooper())
        repeat(300) {
            if (fragment.adapter.itemCount == 3) return@repeat
            // Runs one main-looper task at a time and stops as soon as the adapter reports 3
            // items. This leaves the held switches attached before any layout pass could rebind
            // them.
            if (main.isIdle) Thread.sleep(10) else main.runOneTask()
        }
        // shown[0] was bound to Alpha Mail in the filtered list; clicking it now must leave the
        // blocked set empty.
        shown[0].performClick()
        assertEquals(emptySet<String>(), AppPreferences.getBlockedApps())
        assertEquals(listOf("Alpha Mail", "Mid Chat", "Zeta Maps"), names(fragment))
        assertTrue(rows(fragment).all { it.isChecked })
    }

    @Test
    fun allOffBlocksEveryAppAndAllOnClearsTheBlockedSet() {
        val fragment = open()
        fragment.binding.disableAll.performClick()
        // Only the three listed packages are blocked; com.example.d, which is never listed, stays
        // out of the set.
        assertEquals(setOf("com.example.a", "com.example.b", "com.example.c"), AppPreferences.getBlockedApps())
        assertEquals(countText(0), count(fragment))
        assertTrue(rows(fragment).none { it.isChecked })

        fragment.binding.enableAll.performClick()
        assertEquals(emptySet<String>(), AppPreferences.getBlockedApps())
        assertEquals(countText(3), count(fragment))
        assertTrue(rows(fragment).all { it.isChecked })

        rows(fragment)[0].performClick()
        // Row 0 is Alpha Mail, com.example.b. The file holds only this package, so enabling all
        // apps left no old entries on disk.
        assertEquals(setOf("com.example.b"), storedBlockedApps())
    }
}
