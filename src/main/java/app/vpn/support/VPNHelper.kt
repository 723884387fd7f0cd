/*
 * Must run in a coroutine. It fetches a value from the API and stores it under
 * AppPreferences.keySettingValue. A failed or empty response leaves the stored value as it was.
 */
package app.vpn.support

import android.content.Context
import api.ApiClient

object VPNHelper {

    suspend fun saveOriginalIP(context: Context) {
        try {
            val response = ApiClient.getService(context).getOriginalIp()

            val settings = response.body()

            if (response.isSuccessful && settings != null) {
                val settingValue = settings.value

                AppPreferences.getPreferences().edit()
                    .putString(AppPreferences.keySettingValue, settingValue)
                    .apply()
            }
        } catch (e: Exception) {
            // Putting null removes the key, so after an exception the setting reads as absent.
            AppPreferences.getPreferences().edit()
                .putString(AppPreferences.keySettingValue, null)
                .apply()
        }
    }
}
