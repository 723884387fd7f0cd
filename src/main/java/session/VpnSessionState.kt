package session

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlin.math.max

/**
 * The free-time window of one VPN session, on the elapsedRealtime clock. While running and not
 * paused, the handler ticks every [interval] ms until [stopInTs], then ends the session.
 * A session with no limit has no window and never ticks.
 */
class VpnSessionState(
    private val onTick: (VpnSessionState) -> Unit,
    private val onFinish: () -> Unit
) {
    @JvmField var interval = 1000L
    @JvmField var nextTick = 0L
    @JvmField var paused = true
    @JvmField var startTs = 0L
    @JvmField var stopInTs = 0L
    // No purchase exists in this app, so nothing sets this.
    @JvmField var isSubscribed = false

    /** Message 1 is one tick; it also restarts ticking after a pause. */
    @JvmField val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) tick()
        true
    }

    val totalMillis: Long get() = stopInTs - startTs
    val remainingMillis: Long
        get() = if (stopInTs == 0L) 0L else max(0L, stopInTs - SystemClock.elapsedRealtime())

    /** Opens a window of [minutes] from now; 0 means no limit. */
    fun start(minutes: Int) {
        stop()
        if (minutes <= 0) return
        startTs = SystemClock.elapsedRealtime()
        stopInTs = startTs + minutes * 60_000L
        nextTick = startTs + interval
        paused = false
        handler.sendEmptyMessageDelayed(1, interval)
    }

    fun stop() {
        paused = true
        startTs = 0L
        stopInTs = 0L
        handler.removeMessages(1)
    }

    private fun tick() {
        handler.removeMessages(1)
        if (paused || stopInTs == 0L) return
        val now = SystemClock.elapsedRealtime()
        if (now >= stopInTs) {
            stop()
            onFinish()
            return
        }
        onTick(this)
        if (nextTick <= now) nextTick = now + interval - (now - nextTick) % interval
        handler.sendEmptyMessageDelayed(1, nextTick - now)
    }
}
