/*
 * The preference screen is built in code with four entries, and the preference library writes each
 * change straight to shared preferences under the entry's key. While resumed, the fragment also
 * listens to those preferences. A theme change is then applied at once, and toggling the
 * notification switch calls the notification helper again.
 */
package app.allowedapps

import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import app.prefs.BasePreferenceFragment
import app.strings.EncodedStrings
import app.vpn.support.AppPreferences
import app.vpn.support.LanguageHelper
import app.vpn.support.NotificationHelper
import app.vpn.support.ThemeHelper
import base.DrawerFragment
import com.takisoft.preferencex.SwitchPreferenceCompat
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity

/**
 * The settings screen: theme, language of the country names, persistent notification and
 * reconnect attempts, each stored under the key its reader uses.
 */
class SettingsFragment : BasePreferenceFragment(), DrawerFragment,
    SharedPreferences.OnSharedPreferenceChangeListener {

    override fun populatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)
        screen.addPreference(ListPreference(context).apply {
            key = AppPreferences.keyTheme
            setTitle(R.string.pref_theme)
            // Titles and stored values are read from the same map, so they line up by index; the
            // map's first key is the default theme.
            entries = ThemeHelper.THEME_OPTIONS.values.map { getString(it) }.toTypedArray()
            entryValues = ThemeHelper.THEME_OPTIONS.keys.toTypedArray()
            setDefaultValue(ThemeHelper.THEME_OPTIONS.keys.first())
            summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        })
        screen.addPreference(ListPreference(context).apply {
            key = EncodedStrings.decode(-121295229574350L)
            setTitle(R.string.pref_language)
            entries = LanguageHelper.LANGUAGE_CODES.map { LanguageHelper.getLanguageName(context, it) }.toTypedArray()
            entryValues = LanguageHelper.LANGUAGE_CODES.toTypedArray()
            // The summary shows the language name for the stored code rather than the raw code; no
            // default value is set for this entry.
            summaryProvider = Preference.SummaryProvider<ListPreference> { LanguageHelper.getLanguageName(context, it.value) }
        })
        screen.addPreference(SwitchPreferenceCompat(context).apply {
            key = EncodedStrings.decode(-121174970490062L)
            setTitle(R.string.pref_persistent_notification)
            setDefaultValue(true)
        })
        screen.addPreference(SeekBarPreference(context).apply {
            key = EncodedStrings.decode(-121016056700110L)
            setTitle(R.string.pref_reconnect_attempts)
            // The seek bar allows 1 to 10 attempts, so this screen never stores 0; 5 is shown
            // until the user moves it.
            min = 1
            max = 10
            showSeekBarValue = true
            setDefaultValue(5)
        })
        preferenceScreen = screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is dark in either night mode; the theme's own background keeps the text readable.
        val background = TypedValue()
        // With resolveRefs true, data receives the final color value rather than a reference to
        // it.
        requireContext().theme.resolveAttribute(android.R.attr.colorBackground, background, true)
        view.setBackgroundColor(background.data)
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and removed in onPause, so changes made while the screen is not
        // resumed are not handled here.
        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    /** Runs after the new value is stored, so the theme and the notification read it. */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (key) {
            // ThemeHelper receives null if the key has no stored value.
            AppPreferences.keyTheme -> ThemeHelper.applyTheme(preferences.getString(key, null))
            // The same id as the switch's key, so both give the same string and the case matches
            // that switch.
            EncodedStrings.decode(-121174970490062L) ->
                NotificationHelper.showPersistentNotification(requireContext(), MainActivity::class.java)
        }
    }

    override fun titleRes(): Int = R.string.settings

    override fun logName(): String = "SettingsFragment"

    override fun toString(): String = logName()
}
