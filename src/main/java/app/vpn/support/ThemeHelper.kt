/*
 * Sets AppCompat's global night mode from a theme key. "light" forces night mode off and "dark"
 * forces it on. "default", null or any unknown key follows the system on Android 10 and later, and
 * battery saver before that. THEME_OPTIONS is a linked map, so the options keep the order default,
 * dark, light.
 */
package app.vpn.support

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R

object ThemeHelper {

    val THEME_OPTIONS = linkedMapOf(
        "default" to R.string.default_mode,
        "dark" to R.string.dark,
        "light" to R.string.light
    )

    /**
     * The mode is process-wide, and AppCompat recreates running activities when it changes.
     */
    fun applyTheme(theme: String?) {
        when (theme) {
            // night mode off
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            // night mode on
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // follow the system setting
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            } else {
                // follow battery saver
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            }
        }
    }
}
