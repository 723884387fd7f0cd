package id

import app.vpn.support.AppPreferences
import app.vpn.support.ThemeHelper
import base.BaseApplication
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AppOpenManager

class App : BaseApplication<App>() {

    override fun onCreate() {
        instance = this
        super.onCreate()
        ThemeHelper.applyTheme(AppPreferences.preferences.getString(AppPreferences.keyTheme, null))
        // Iconics' own startup provider is not merged into this manifest
        Iconics.init(this)
        Iconics.registerFont(FontAwesome)
        AdsManager.init()
        AppOpenManager(this)
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
