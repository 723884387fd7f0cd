/*
 * Lists the language codes offered for selection and turns a code into its name written in that
 * same language. For example, "fr" gives "français". Null, blank or "default" maps to the
 * default_mode string resource instead.
 */
package app.vpn.support

import android.content.Context
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import java.util.ArrayList
import java.util.Locale

object LanguageHelper {

    val LANGUAGE_CODES: ArrayList<String> = arrayListOf(
        "default",
        "en",
        "ar",
        "fr",
        "de",
        "fa",
        "ru",
        "tk",
        "zh",
        "tr",
        "lt"
    )

    fun getLanguageName(context: Context, code: String?): String {
        if (code == null || code.isBlank() || code == "default") {
            return context.getString(R.string.default_mode)
        }
        // The locale is used both as the subject and as the display language, so each name appears
        // in its own language.
        val locale = Locale(code)
        return locale.getDisplayLanguage(locale)
    }
}
