/*
 * Robolectric tests of SettingsFragment hosted in IntroActivity. The first test changes the theme
 * list and checks AppCompat's default night mode both right away and after the application's
 * onCreate. The second checks that three preferences reach the code that reads them: a list set to
 * fr, a notification switch and a seek bar. The third covers BasePreferenceFragment's dispatch.
 * Activity results and unhandled clicks go to PreferenceCallback preferences, only one preference
 * dialog shows at a time, and fragmentByPreference maps a preference class to the dialog fragment
 * that is shown for it.
 */
package app.allowedapps

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.preference.ListPreference
import androidx.preference.ListPreferenceDialogFragmentCompat
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SeekBarPreference
import app.adapters.ServersAdapter
import app.prefs.BasePreferenceFragment
import app.prefs.PreferenceCallback
import app.strings.EncodedStrings
import app.vpn.support.AppPreferences
import com.takisoft.preferencex.SwitchPreferenceCompat
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.IntroActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Stores the last request code it receives and counts the clicks that are passed on to it as
 * unhandled.
 */
class ResultPreference(context: Context) : Preference(context), PreferenceCallback {
    var requestCode = 0
    var unhandledClicks = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { this.requestCode = requestCode }
    override fun onUnhandledPreferenceClick(fragment: BasePreferenceFragment, preference: Preference) { unhandledClicks++ }
}

/**
 * An empty dialog that the test maps to ResultPreference so the shown fragment can be recognised
 * by its type.
 */
class MarkerDialog : DialogFragment()

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    /**
     * The tag under which preference dialogs are added; each dialog assertion finds its fragment
     * by this tag.
     */
    private val dialogTag = "androidx.preference.PreferenceFragment.DIALOG"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): ActivityController<IntroActivity> {
        // AppPreferences keeps the preferences of the first test's application: point it at this one's
        val app = RuntimeEnvironment.getApplication()
        // Reaches the backing field of the Kotlin lazy delegate and overwrites its stored value
        // with the packageName_preferences file of the current application.
        val lazy = AppPreferences::class.java.getDeclaredField("preferences\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, app.getSharedPreferences(app.packageName + "_preferences", 0))
        // a light host: MainActivity's drawer only calls SettingsFragment() and shows it
        val controller = Robolectric.buildActivity(IntroActivity::class.java).setup()
        controller.get().showFragment(SettingsFragment())
        idle()
        return controller
    }

    /**
     * Fails unless exactly one SettingsFragment is attached.
     */
    private fun Activity.settings() =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()

    @Test
    fun listsThePreferencesAndAppliesTheChosenThemeAtOnceAndAtStart() {
        val controller = open()
        // A night-mode change recreates every live AppCompat activity, those earlier tests left too;
        // Robolectric cannot recreate several at once, so none is recreated here.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        assertEquals(4, controller.get().settings().listView.adapter!!.itemCount)
        // Theme indexes 1, 0 and 2 map to night on, follow system and night off. Each mode is
        // checked after the looper has run.
        for ((index, mode) in listOf(1 to AppCompatDelegate.MODE_NIGHT_YES, 0 to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                2 to AppCompatDelegate.MODE_NIGHT_NO)) {
            controller.get().settings().findPreference<ListPreference>(AppPreferences.keyTheme)!!.setValueIndex(index)
            idle()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
        // a restart applies the stored choice again
        controller.destroy()
        // Resets the mode, so only Application.onCreate rereading the last stored index, 2, can
        // bring back MODE_NIGHT_NO.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageNotificationAndRetryCountReachTheirReaders() {
        val settings = open().get().settings()
        // Setting this list preference to fr is enough for a newly created ServersAdapter to title
        // the DE server with its French name.
        settings.findPreference<ListPreference>(EncodedStrings.decode(-121295229574350L))!!.value = "fr"
        val servers = ServersAdapter(settings.requireContext()) {}
        servers.servers.add(Server().apply { countryCode = "DE" })
        // Creates and binds row 0 directly, without a RecyclerView.
        val row = servers.onCreateViewHolder(FrameLayout(settings.requireContext()), 0)
        servers.onBindViewHolder(row, 0)
        assertEquals("Allemagne", (row as ServersAdapter.ServerViewHolder).binding.title.text.toString())

        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val notification = settings.findPreference<SwitchPreferenceCompat>(EncodedStrings.decode(-121174970490062L))!!
        // The switch starts on, so the clicks give off, on, off. A notification with id 6 exists
        // only in the on state and is removed again when the switch is turned off.
        for (on in listOf(false, true, false)) {
            notification.performClick()
            assertEquals(on, notification.isChecked)
            if (on) assertNotNull(manager.getNotification(6)) else assertNull(manager.getNotification(6))
        }

        // Setting the seek bar to 3 is read back by AppPreferences.getRetryCount().
        settings.findPreference<SeekBarPreference>(EncodedStrings.decode(-121016056700110L))!!.value = 3
        assertEquals(3, AppPreferences.getRetryCount())
    }

    @Test
    fun dispatchesDialogsResultsAndUnhandledClicks() {
        val settings = open().get().settings()
        val group = PreferenceCategory(settings.preferenceManager.context)
        // The callback preference sits inside a category, so result dispatch has to reach
        // preferences nested below the screen.
        settings.preferenceScreen.addPreference(group)
        val callback = ResultPreference(settings.preferenceManager.context).apply { key = "result" }
        group.addPreference(callback)

        settings.onActivityResult(7, Activity.RESULT_OK, null)
        // Request code 7 is forwarded to the PreferenceCallback preference.
        assertEquals(7, callback.requestCode)
        callback.performClick()
        // A click that nothing else handles is counted once as unhandled.
        assertEquals(1, callback.unhandledClicks)

        val fragments = settings.parentFragmentManager
        settings.findPreference<ListPreference>(AppPreferences.keyTheme)!!.performClick()
        idle()
        val list = fragments.findFragmentByTag(dialogTag) as ListPreferenceDialogFragmentCompat
        // while a dialog is shown, another preference's dialog is not opened
        settings.findPreference<ListPreference>(EncodedStrings.decode(-121295229574350L))!!.performClick()
        idle()
        // The tag still points to the first dialog instance.
        assertSame(list, fragments.findFragmentByTag(dialogTag))
        // Dismissing and idling removes the first dialog before the mapped dialog is requested
        // under the same tag.
        list.dismiss()
        idle()

        // The mapping lives in a shared static table, so the finally block removes it to keep
        // later tests on the default mapping.
        BasePreferenceFragment.fragmentByPreference[ResultPreference::class.java] = MarkerDialog::class.java
        try {
            settings.onDisplayPreferenceDialog(callback)
            idle()
            val shown = fragments.findFragmentByTag(dialogTag) as MarkerDialog
            // The dialog receives the preference key as its "key" argument and the settings
            // fragment as its target.
            assertEquals("result", shown.requireArguments().getString("key"))
            assertSame(settings, shown.targetFragment)
        } finally {
            BasePreferenceFragment.fragmentByPreference.remove(ResultPreference::class.java)
        }
    }
}
