/*
 * Checks two rule sets. The first is how ConfigParser turns profile text into remotes, certificate
 * blocks and a credentials flag. The second is how VpnSessionState counts a free window down on
 * the main looper. parse runs a string through parseConfig and then convertProfile. idle advances
 * Robolectric's main looper clock, so the timer's handler messages fire without real waiting.
 */
package vpn

import android.os.Looper
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.ConfigParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.VpnSessionState
import java.io.StringReader
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VpnRulesTest {
    /**
     * Each call uses a new parser, so no state carries over between parses.
     */
    private fun parse(text: String) = ConfigParser().apply { parseConfig(StringReader(text)) }.convertProfile()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun configParserReadsRemotesDefaultsBlocksAndAuth() {
        val profile = parse(
            "client\n# note\nproto tcp\nport 443\nremote a.example 1194 udp\nremote b.example\n" +
                "auth-user-pass\n<ca>\nCA\n</ca>\n<cert>\nCERT\n</cert>\n"
        )
        // b.example takes port 443 and tcp from the file's port and proto lines, while a.example
        // keeps its own port 1194 and udp. x is true exactly for udp.
        assertEquals(listOf("a.example", "b.example"), profile.n0.map { it.v })
        assertEquals(listOf("1194", "443"), profile.n0.map { it.w })
        assertEquals(listOf(true, false), profile.n0.map { it.x })
        // Block contents keep their trailing newline.
        assertEquals("CA\n", profile.C)
        assertEquals("CERT\n", profile.D)
        assertTrue(profile.needsCredentials())
        // With no port or proto line, a bare remote defaults to 1194 and udp.
        val plain = parse("remote h")
        assertEquals("1194", plain.n0[0].w)
        assertTrue(plain.n0[0].x)
        assertFalse(plain.needsCredentials())
        // Each input must be rejected: proto with no remote, remote with no host, port 70000, the
        // unknown protocol sctp, and a ca block that is never closed.
        for (bad in listOf("proto udp", "remote", "remote h 70000", "remote h 1 sctp", "remote h\n<ca>\nx")) {
            assertThrows(bad, ConfigParser.ConfigParseError::class.java) { parse(bad) }
        }
    }

    @Test
    fun sessionTimerTicksPausesRestartsAndEnds() {
        var ticks = 0
        var finished = 0
        // Counts each tick and each finish.
        val timer = VpnSessionState({ ticks++ }, { finished++ })
        // start takes minutes, so 1 gives a 60,000 ms window.
        timer.start(1)
        assertEquals(60_000L, timer.totalMillis)
        // One tick per second: after 10 s there are 10 ticks and 50,000 ms left.
        idle(10)
        assertEquals(10, ticks)
        assertEquals(50_000L, timer.remainingMillis)
        // Paused (waiting for credentials): no ticks, but the window keeps running.
        timer.paused = true
        idle(5)
        assertEquals(10, ticks)
        // Restarted as the credentials dialog does: one tick at once, then one a second.
        timer.paused = false
        timer.nextTick = android.os.SystemClock.elapsedRealtime() + timer.interval
        timer.handler.sendMessage(timer.handler.obtainMessage(1))
        idle(3)
        // 10 earlier ticks, plus 1 immediate tick, plus 3 one-second ticks, gives 14.
        assertEquals(14, ticks)
        // Only 42 s remain (60 − 10 − 5 − 3), so 60 s more ends the window: finish fires once and
        // nothing remains.
        idle(60)
        assertEquals(1, finished)
        assertEquals(0L, timer.remainingMillis)
        val ended = ticks
        // After the end no further ticks arrive.
        idle(5)
        assertEquals(ended, ticks)
        // No limit: no window, no ticks.
        timer.start(0)
        idle(5)
        assertEquals(ended, ticks)
        assertEquals(0L, timer.remainingMillis)
    }
}
