/*
 * Factory given to lazy in AppPreferences. It opens the app's private preferences file, named
 * after the package name plus "_preferences", through App.instance, which must already be set.
 */
package app.vpn.support

import android.content.Context
import android.content.SharedPreferences
import id.App

object PreferencesProvider : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        val ctx = App.instance
        return ctx.getSharedPreferences("${ctx.packageName}_preferences", Context.MODE_PRIVATE)
    }
}
