package logging

import android.util.Log

/** The app's log. Callers use it directly (`AppLog.log`) or through [logger], the same object. */
object AppLog {
    private const val TAG = "VPN"

    @JvmField
    val logger: AppLog = this

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun error(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
