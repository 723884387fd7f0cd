/*
 * Central access to the app's SharedPreferences. It holds the key names, most of them produced by
 * DecodedStrings when the object is first used, plus typed getters and setters. All of them read
 * and write one lazily created preferences instance. Writes go through apply(), so they reach disk
 * asynchronously while readers see the new value in memory at once. Getters fall back to fixed
 * defaults when a key is absent.
 */
package app.vpn.support

import android.content.SharedPreferences
import app.strings.DecodedStrings

object AppPreferences {

    val keyBlockedApps = DecodedStrings.decode(-121660301794510)
    val keyProtocol = DecodedStrings.decode(-121595877285070)
    /**
     * JvmField exposes this key to Java as a plain static field, with no getter.
     */
    @JvmField
    val keySettingValue = DecodedStrings.decode(-121518567873742)
    val keyLastServerName = DecodedStrings.decode(-115943700323534)
    val keyLastServerCountry = DecodedStrings.decode(-115922225487054)
    val keyBannerAdUnit = DecodedStrings.decode(-115849211043022)
    val keyUserToken = DecodedStrings.decode(-115780491566286)
    val keyUserId = DecodedStrings.decode(-115707477122254)
    val keyInterstitialAdUnit = DecodedStrings.decode(-115630167710926)
    val keyNativeAdUnit = DecodedStrings.decode(-115458369019086)
    val keyAppOpenAdUnit = DecodedStrings.decode(-116489161170126)
    val keyProfileCountry = DecodedStrings.decode(-121832100486350)
    val keyProfileCity = DecodedStrings.decode(-121720431336654)
    val keyLanguage = DecodedStrings.decode(-121535747742926)

    /** Set by the intro's agreement; connecting is refused until it is true. */
    const val connectEnabledKey = "connect_enabled"
    /** True until the first connect, which shows no full-screen ad. */
    const val firstConnectKey = "first_connect"
    /** The theme chosen in the settings: one of ThemeHelper.THEME_OPTIONS' keys. */
    const val keyTheme = "theme"

    /**
     * The JvmName is needed because the default getter name would clash on the JVM with the
     * explicit getPreferences() below. The instance is built on first use by PreferencesProvider,
     * so App.instance must be set by then.
     */
    @get:JvmName("preferences")
    val preferences by lazy(PreferencesProvider)

    /**
     * Static accessor for Java callers; it returns the same lazy instance.
     */
    @JvmStatic
    fun getPreferences(): SharedPreferences = preferences

    /**
     * getString returns the default when the key is missing. The elvis operator only handles the
     * nullable platform return type.
     */
    val interstitialAdUnitId: String get() {
        return preferences.getString(keyInterstitialAdUnit, DecodedStrings.decode(-121771970944206))
            ?: DecodedStrings.decode(-121776265911502)
    }

    /**
     * Same pattern as interstitialAdUnitId, for the native ad unit.
     */
    val nativeAdUnitId: String get() {
        return preferences.getString(keyNativeAdUnit, DecodedStrings.decode(-121789150813390))
            ?: DecodedStrings.decode(-121793445780686)
    }

    @JvmStatic
    fun saveServer(name: String, country: String) {
        // Both values go through one editor, so a single apply() writes the name and the country
        // together.
        preferences.edit()
            .putString(keyLastServerName, name)
            .putString(keyLastServerCountry, country)
            .apply()
    }

    @JvmStatic
    fun saveBlockedApps(blockedApps: HashSet<String>) {
        // The editor keeps a reference to this set, so callers must not change it after the call.
        preferences.edit().putStringSet(keyBlockedApps, blockedApps).apply()
    }

    /**
     * A copy: the set the preferences return must not be changed, or a save of it writes nothing.
     */
    fun getBlockedApps(): HashSet<String> {
        return HashSet(preferences.getStringSet(keyBlockedApps, hashSetOf<String>()))
    }

    /**
     * Returns 5 when no retry count has been stored.
     */
    fun getRetryCount(): Int = preferences.getInt(DecodedStrings.decode(-121016056700110), 5)

    /**
     * The key and the default are both decoded at each call; the default is returned when the key
     * is absent.
     */
    fun getProtocol(): String? = preferences.getString(
        DecodedStrings.decode(-121230805064910), DecodedStrings.decode(-121256574868686)
    )

    /**
     * Same pattern as getProtocol, with its own decoded key and default.
     */
    fun getCountry(): String? = preferences.getString(
        DecodedStrings.decode(-121376833952974), DecodedStrings.decode(-121398308789454)
    )

    /**
     * Returns null only if no default applies and the stored value was removed.
     */
    fun getSettingValue(): String? = preferences.getString(
        DecodedStrings.decode(-121295229574350), DecodedStrings.decode(-121333884280014)
    )
}
