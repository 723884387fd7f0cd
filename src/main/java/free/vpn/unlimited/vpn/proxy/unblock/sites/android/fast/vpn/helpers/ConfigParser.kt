/*
 * Parses OpenVPN config text in two steps. parseConfig splits the text into directive lines and
 * inline blocks, and convertProfile builds an rc.k_2 profile from them. Both steps share the
 * options list and the blocks map, so parseConfig must run first. Calling parseConfig again adds
 * to both: a repeated block replaces the earlier one, and port and proto use their last
 * occurrence.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers

import java.io.BufferedReader
import java.io.IOException
import java.io.Reader

/**
 * Reads an OpenVPN config (directives a line each, inline blocks such as `<ca>`…`</ca>`) and turns
 * it into a profile.
 */
class ConfigParser {
    class ConfigParseError(message: String) : IOException(message)

    private val options = mutableListOf<List<String>>()
    private val blocks = mutableMapOf<String, String>()

    @Throws(IOException::class)
    fun parseConfig(reader: Reader) {
        /**
         * All lines are read up front. The block loop below uses the same iterator, so lines it
         * reads are not seen again as directives.
         */
        val lines = BufferedReader(reader).readLines().iterator()
        while (lines.hasNext()) {
            val line = lines.next().trim()
            // A directive with a trailing comment keeps that comment as extra arguments.
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue
            // A line such as <ca> opens a block. A stray closing tag such as </ca> does not match
            // this test and is stored as a directive.
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                val tag = line.substring(1, line.length - 1)
                val body = StringBuilder()
                while (true) {
                    if (!lines.hasNext()) throw ConfigParseError("Unterminated <$tag>")
                    val inner = lines.next()
                    // Block lines keep their whitespace; only the comparison with the closing tag
                    // is trimmed.
                    if (inner.trim() == "</$tag>") break
                    body.append(inner).append('\n')
                }
                blocks[tag] = body.toString()
            } else {
                // Splits on runs of whitespace, so "remote host 443 udp" gives four parts.
                options.add(line.split(Regex("\\s+")))
            }
        }
    }

    @Throws(ConfigParseError::class)
    fun convertProfile(): rc.k_2 {
        val profile = rc.k_2()
        // These defaults apply to every remote that omits its own values. With "port 443" and
        // "remote host", the port is 443. With no port line, the port is 1194 and UDP is used.
        val defaultPort = last("port")?.getOrNull(1)?.let { port(it) } ?: "1194"
        val defaultUdp = last("proto")?.getOrNull(1)?.let { udp(it) } ?: true
        profile.n0 = options.filter { it[0] == "remote" }.map { args ->
            if (args.size < 2) throw ConfigParseError("remote needs a host")
            rc.b_2().apply {
                v = args[1]
                // A port or protocol on the remote line overrides the defaults. For example,
                // "remote host 1194 tcp-client" gives port 1194 over TCP.
                w = args.getOrNull(2)?.let { port(it) } ?: defaultPort
                x = args.getOrNull(3)?.let { udp(it) } ?: defaultUdp
            }
        }.toTypedArray()
        if (profile.n0.isEmpty()) throw ConfigParseError("No remote in the config")
        profile.C = blocks["ca"]
        profile.D = blocks["cert"]
        profile.z = blocks["key"]
        profile.B = blocks["tls-auth"]
        if (last("auth-user-pass") != null) {
            // With auth-user-pass and a cert block, the profile type is user/password plus
            // certificates; without a cert block it is user/password. Without the directive, the
            // type is left as it was.
            profile.v = if (profile.D != null) rc.k_2.TYPE_USERPASS_CERTIFICATES else rc.k_2.TYPE_USERPASS
        }
        return profile
    }

    private fun last(name: String) = options.lastOrNull { it[0] == name }

    private fun port(text: String): String {
        val port = text.toIntOrNull()
        // Only 1..65535 is accepted, so "0", "70000" and "abc" throw. The port is returned as
        // normalized number text, so "0443" becomes "443".
        if (port == null || port !in 1..65535) throw ConfigParseError("Bad port $text")
        return port.toString()
    }

    /**
     * Protocols are matched by prefix, so udp4, udp6, tcp-client and tcp4 are all accepted.
     */
    private fun udp(text: String): Boolean = when {
        text.startsWith("udp") -> true
        text.startsWith("tcp") -> false
        else -> throw ConfigParseError("Unknown protocol $text")
    }
}
