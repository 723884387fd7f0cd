/*
 * Builds a VPN profile for a server, saves it and reports the outcome through ProfileCallback. For
 * servers without useFile, the profile is assembled in code from fixed settings, the bundled
 * certificates and the server's ip, port and protocol. For the others, a config text is downloaded
 * from the API and parsed with ConfigParser. Both paths then stamp the server's name, id, country
 * code and the blocked apps on the profile, pass it to rc.i_2 and call onSuccess. A failed
 * download or parse calls onError and returns without saving.
 */
package app.vpn.support

import android.content.Context
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.ConfigParser
import jd.VpnCertificates
import api.ApiClient
import app.strings.DecodedStrings
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

object ProfileFetcher {

    suspend fun getProfile(
        context: Context,
        server: Server,
        callback: ProfileCallback
    ) {
        // Each branch either yields a profile or returns early after onError.
        val profile: rc.k_2 = when {
            !server.useFile -> {
                rc.k_2().apply {
                    ch.a_2.a.a(DecodedStrings.decode(-114440461769934))

                    b()
                    N = true
                    G = true
                    A = DecodedStrings.decode(-114406102031566)
                    Z = DecodedStrings.decode(-115393944509646)
                    h0 = DecodedStrings.decode(-115342404902094)
                    v = 0

                    DecodedStrings.decode(-115372469673166)
                    a0 = true
                    d0 = true
                    Q = true

                    S = null
                    T = null

                    // The four certificates are destructured in list order, so that order must
                    // match the names caCert, clientCert, clientKey and tlsKey. Each one is stored
                    // behind its own decoded prefix.
                    listOf(
                        VpnCertificates.caCert,
                        VpnCertificates.clientCert,
                        VpnCertificates.clientKey,
                        VpnCertificates.tlsKey
                    ).let { (caCert, clientCert, clientKey, tlsKey) ->
                        C = DecodedStrings.decode(-115363879738574) + caCert
                        D = DecodedStrings.decode(-115256505556174) + clientCert
                        z = DecodedStrings.decode(-115200670981326) + clientKey
                        B = DecodedStrings.decode(-115230735752398) + tlsKey
                    }
                    // Builds a single remote entry. The port is stored as text, and the flag is
                    // true when the protocol equals a decoded name, ignoring case.
                    n0 = arrayOf(
                        rc.b_2().apply {
                            v = server.ip
                            w = "${server.port}"
                            x = server.protocol.equals(
                                DecodedStrings.decode(-115106181700814), true
                            )
                        }
                    )
                }
            }

            else -> {
                try {
                    // Runs inside the caller's coroutine, and any exception thrown here lands in
                    // the catch below.
                    val result = ApiClient.getService(context)
                        .getProfileConfig(server.id)

                    // A missing body becomes a NullPointerException, which the catch turns into
                    // onError.
                    val encoded: String = result.body()!!

                    // The downloaded text is turned into UTF-8 bytes and read back through a
                    // reader for the parser. convertProfile then builds the profile from what
                    // parseConfig read.
                    ConfigParser().apply {
                        parseConfig(
                            InputStreamReader(
                                ByteArrayInputStream(
                                    encoded.toByteArray(Charsets.UTF_8)
                                )
                            )
                        )

                        DecodedStrings.decode(-114857073597646)
                    }.convertProfile()

                } catch (e: Exception) {
                    ch.a_2.a.d(e, DecodedStrings.decode(-116145563786446))
                    // The return leaves getProfile, so nothing is saved and onSuccess is not
                    // called.
                    callback.onError(DecodedStrings.decode(-116119793982670)); return
                }
            }
        }

        profile.let {
            it.w = server.profileName
            it.x = server.id
            it.y = server.countryCode
            server.city
            // Stores the copy that getBlockedApps returns, as it stands at this moment.
            it.p0 = AppPreferences.getBlockedApps()

            rc.i_2.a(context).b(it)
            // Called only after the save call above has returned.
            callback.onSuccess()
        }
    }

    /**
     * onError receives a decoded message text, not the exception.
     */
    interface ProfileCallback {
        fun onSuccess()
        fun onError(error: String)
    }
}
