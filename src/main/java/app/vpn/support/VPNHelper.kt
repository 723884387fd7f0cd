package app.vpn.support

import android.content.Context
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Setting
import md.ApiClient
import yg.w_2

object VPNHelper {

    /**
     * Stores the setting value only on a successful response with a body. Any exception writes
     * null, which removes the key.
     */
    suspend fun saveOriginalIP(context: Context) {
        try {
            val result = ApiClient.getService(context).getOriginalIp()

            val response = result as w_2<*>
            val settings = response.b as Setting?

            if (response.a() && settings != null) {
                val settingValue = settings.value

                AppPreferences.getPreferences().edit()
                    .putString(AppPreferences.keySettingValue, settingValue)
                    .apply()
            }
        } catch (e: Exception) {
            AppPreferences.getPreferences().edit()
                .putString(AppPreferences.keySettingValue, null)
                .apply()
        }
    }
}
