// Stand-in for the OpenVPN tunnel engine (a native process on a device): it checks a profile as the
// engine would before its handshake and reports the states it passes through via ReadinessCheck.
// It opens no socket and moves no packets.
package engine

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import status.ConnectionLevel
import status.ReadinessCheck
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class TunnelEngine(private val context: Context, private val listener: (ConnectionLevel) -> Unit) {
    private val handler = Handler(Looper.getMainLooper())

    fun start(profile: rc.k_2) {
        stop()
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetworkInfo
        val remote = profile.n0.firstOrNull()
        when {
            network == null || !network.isConnected || remote == null || remote.v.isBlank() ->
                step("NONETWORK", ConnectionLevel.LEVEL_NONETWORK)
            profile.needsCredentials() && (profile.T.isNullOrEmpty() || profile.S.isNullOrEmpty()) ->
                step("AUTH_FAILED", ConnectionLevel.LEVEL_AUTH_FAILED)
            isExpired(profile.C) -> step("CERT_OUTDATED", ConnectionLevel.LEVEL_CERT_OUTDATED)
            else -> {
                step("WAIT", ConnectionLevel.LEVEL_CONNECTING_NO_SERVER_REPLY_YET)
                handler.postDelayed({ step("AUTH", ConnectionLevel.LEVEL_CONNECTING_SERVER_REPLIED) }, STEP_MS)
                handler.postDelayed({
                    step("CONNECTED", ConnectionLevel.LEVEL_CONNECTED)
                    ReadinessCheck.updateByteCount(0, 0)
                }, 2 * STEP_MS)
            }
        }
    }

    fun stop() = handler.removeCallbacksAndMessages(null)

    /** The service hears each level first, then the app's listeners. */
    private fun step(state: String, level: ConnectionLevel) {
        listener(level)
        ReadinessCheck.report(state, state, 0, level)
    }

    /** An inline CA certificate whose validity has ended; text that is not a certificate is not checked. */
    private fun isExpired(ca: String?): Boolean {
        val start = ca?.indexOf("-----BEGIN CERTIFICATE-----") ?: -1
        if (start < 0) return false
        return try {
            val cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(ca!!.substring(start).byteInputStream()) as X509Certificate
            cert.notAfter.time < System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        const val STEP_MS = 300L
    }
}
