package z7

import android.content.Context
import java.util.Locale

object CountryUtils {

    /** The drawable flag_<code in lower case>, or 0 when there is none. */
    @JvmStatic
    fun getFlagResId(context: Context, code: String): Int = context.resources.getIdentifier(
        "flag_" + code.lowercase(Locale.ROOT), "drawable", context.packageName
    )

    /**
     * The country's name in the language of [localeCode]: the default locale when null, empty or
     * LanguageHelper's "default" choice.
     */
    @JvmStatic
    fun getCountryName(localeCode: String?, countryCode: String): String {
        val language =
            if (localeCode.isNullOrEmpty() || localeCode == "default") Locale.getDefault() else Locale.forLanguageTag(localeCode)
        return Locale("", countryCode).getDisplayCountry(language).ifEmpty { countryCode }
    }
}
