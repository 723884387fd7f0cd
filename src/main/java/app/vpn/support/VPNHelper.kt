package app.vpn.support

import android.content.Context
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Setting
import api.ApiClient
import retrofit2.Response

object VPNHelper {

    /**
     * Stores the setting value only on a successful response with a body. Any exception writes
     * null, which removes the key.
     */
    suspend fun saveOriginalIP(context: Context) {
        try {
            val result = ApiClient.getService(context).getOriginalIp()

            val response = result as Response<*>
            val settings = response.body() as Setting?

            if (response.isSuccessful && settings != null) {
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
