/*
 * connect resets the state, reports the start and calls attempt. attempt finds the server off the
 * main thread, starts the free-time clock and fetches the profile. start hands that profile to
 * TunnelEngine or, when it needs credentials, pauses the clock and waits for
 * connectWithCredentials. Each failure goes through fail, which retries after a delay until the
 * retry count is exceeded; stopSession then ends everything. The coroutine scope and the retry
 * handler both run on the main looper.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services

import android.app.PendingIntent
import android.content.Intent
import android.net.VpnService
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.strings.EncodedStrings
import app.vpn.support.AppPreferences
import app.vpn.support.NotificationHelper
import app.vpn.support.ProfileFetcher
import callbacks.ServiceCallback
import engine.TunnelEngine
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.Connection_Timer
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.VpnSessionState
import status.ConnectionLevel
import status.CredentialsRequest
import status.ReadinessCheck

/**
 * Runs one VPN session at a time: finds the server, fetches its profile, asks for credentials when
 * the profile needs them, drives the tunnel engine, retries failed attempts and ends the session
 * when the user disconnects or the free time runs out. Every state goes out through ReadinessCheck.
 */
class VPNService : VpnService() {
    /**
     * Gets every tick of statusTimer, and the time-over event just before the session stops.
     */
    interface TimerListener {
        fun onTimerFinished()
        fun onTimerTick(timer: VpnSessionState)
    }

    interface RetryListener {
        /**
         * retryCount is the number of retries made before this one: 0 for the first retry.
         */
        fun onRetry(retryCount: Int)
    }

    /**
     * Both members return this same service instance.
     */
    inner class LocalBinder : Binder() {
        val service: VPNService get() = this@VPNService
        fun getVpnService(): VPNService = this@VPNService
    }

    @JvmField var timerListener: TimerListener? = null
    @JvmField var retryListener: RetryListener? = null
    /**
     * Asked for credentials when a profile needs them. If none is set, such a session is stopped.
     */
    @JvmField var credentialProvider: CredentialsRequest? = null
    /** The server of the current or last session. */
    @JvmField @Volatile var activeServer: Server? = null
    /** True between a failed attempt and the next one. */
    @JvmField @Volatile var reconnecting = false
    /**
     * A property view of the reconnecting field.
     */
    var isReconnecting: Boolean
        get() = reconnecting
        set(value) { reconnecting = value }
    /**
     * The free-time clock. Its ticks go to onTimerTick, and its end goes to onTimeOver.
     */
    @JvmField val statusTimer = VpnSessionState({ onTimerTick(it) }, { onTimeOver() })

    private val binder = LocalBinder()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The SupervisorJob keeps one failed attempt from cancelling the scope. The scope is cancelled
     * in onDestroy.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val engine = TunnelEngine(this) { onEngineLevel(it) }
    private var job: Job? = null
    /**
     * The server id is kept so that each retry looks up the same server.
     */
    private var serverId = 0
    /**
     * Failed attempts are counted per connect call and reset there.
     */
    private var failures = 0
    private var profile: rc.k_2? = null
    private var awaitingCredentials = false
    private var level = ConnectionLevel.LEVEL_DISCONNECTED

    /** A cancelled credentials dialog reports disconnected: the waiting session ends with it. */
    private val cancelWatcher = ReadinessCheck.StateListener { _, _, _, reported, _ ->
        if (awaitingCredentials && reported == ConnectionLevel.LEVEL_DISCONNECTED) stopSession()
    }

    fun getTimer(): VpnSessionState = statusTimer

    override fun onCreate() {
        super.onCreate()
        // The watcher is registered once per service instance and removed in onDestroy.
        ReadinessCheck.addStateListener(cancelWatcher)
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only an intent with this action connects. Its server id extra is -1 when absent.
        if (intent?.action == EncodedStrings.decode(-129240919071950L)) {
            connect(intent.getIntExtra(EncodedStrings.decode(-128029738294478L), -1))
        }
        // START_NOT_STICKY: the system does not recreate the service with a null intent after
        // killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        synchronized(ReadinessCheck::class.java) { ReadinessCheck.stateListeners.remove(cancelWatcher) }
        // Unlike stopSession, endSession reports no state and leaves the notifications alone.
        endSession()
        scope.cancel()
        super.onDestroy()
    }

    fun disconnect() = stopSession()

    fun connectWithCredentials(username: String, password: String) {
        // Ignored when no profile has been fetched yet.
        val current = profile ?: return
        awaitingCredentials = false
        current.T = username
        current.S = password
        engine.start(current)
    }

    private fun connect(id: Int) {
        // Any running session ends first, so a new connect replaces it. activeServer stays null
        // until the new server is found.
        endSession()
        serverId = id
        failures = 0
        activeServer = null
        report("START", ConnectionLevel.LEVEL_START, R.string.preparing_to_connect)
        attempt()
    }

    private fun attempt() {
        // The job is replaced on each attempt, so endSession cancels only the latest one.
        job = scope.launch {
            val server = try {
                // A database error counts as a missing server and goes through fail.
                withContext(Dispatchers.IO) { findServer(serverId) }
            } catch (e: Exception) {
                null
            }
            if (server == null) {
                fail()
                return@launch
            }
            activeServer = server
            // The clock restarts on every attempt, including retries, with the server's free
            // duration.
            statusTimer.start(server.freeConnectDuration)
            // A cancelled fetch also ends in onError: only a live attempt goes on.
            ProfileFetcher.getProfile(this@VPNService, server, object : ProfileFetcher.ProfileCallback {
                override fun onSuccess() {
                    // start gets whatever rc.i_2 holds for the server id. A null there counts as a
                    // failure.
                    if (this@launch.isActive) start(rc.i_2.a(this@VPNService).get(server.id))
                }
                override fun onError(error: String) {
                    if (this@launch.isActive) fail()
                }
            })
        }
    }

    /** The automatic choice is the real server with the lowest known ping, else the first one. */
    private fun findServer(id: Int): Server? {
        val dao = AppDB.getInstance(this).serverDao()
        // Any id other than the auto entry's is looked up directly. An unknown id gives null, and
        // the attempt fails.
        if (id != Server.auto().id) return dao.getById(id)
        val servers = dao.getAll().filter { !it.isAuto }
        // Real servers with pings 0, 80 and 45 give the one at 45. When no ping is above 0, the
        // first stored real server is used; with no real servers the result is null.
        return servers.filter { it.ping > 0 }.minByOrNull { it.ping } ?: servers.firstOrNull()
    }

    private fun start(profile: rc.k_2?) {
        if (profile == null) return fail()
        this.profile = profile
        // A profile that needs no credentials goes straight to the engine.
        if (!profile.needsCredentials()) return engine.start(profile)
        val provider = credentialProvider ?: return stopSession()
        awaitingCredentials = true
        // The clock is paused so that no free time passes while the dialog waits.
        statusTimer.paused = true
        report("USER_INPUT", ConnectionLevel.LEVEL_WAITING_FOR_USER_INPUT, R.string.state_connecting)
        // ServiceCallback passes the dialog's answer on to CredentialsConnectListener.
        provider.requestCredentials(profile, ServiceCallback(this))
    }

    private fun fail() {
        // With a retry count of 2, failures 1 and 2 retry after RETRY_DELAY_MS, and failure 3
        // stops the session.
        failures++
        if (failures > AppPreferences.getRetryCount()) return stopSession()
        reconnecting = true
        retryListener?.onRetry(failures - 1)
        // endSession removes this posted retry if the session ends before it runs.
        handler.postDelayed({ attempt() }, RETRY_DELAY_MS)
    }

    private fun onEngineLevel(level: ConnectionLevel) {
        this.level = level
        when (level) {
            // Losing the network counts as a failed attempt and is retried.
            ConnectionLevel.LEVEL_NONETWORK -> fail()
            ConnectionLevel.LEVEL_AUTH_FAILED, ConnectionLevel.LEVEL_CERT_OUTDATED -> {
                // Auth and certificate failures end the session with no retry and without
                // stopSession's disconnected report.
                endSession()
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
            }
            else -> {
                if (level == ConnectionLevel.LEVEL_CONNECTED) reconnecting = false
                // The elapsed-time clock starts before the connected screen asks for it.
                if (level == ConnectionLevel.LEVEL_CONNECTING_SERVER_REPLIED) startService(Intent(this, Connection_Timer::class.java))
                showStatus()
            }
        }
    }

    private fun onTimerTick(timer: VpnSessionState) {
        timerListener?.onTimerTick(timer)
        // While connected, the notification is rebuilt on each tick so that it shows the remaining
        // time.
        if (level == ConnectionLevel.LEVEL_CONNECTED) showStatus()
    }

    private fun onTimeOver() {
        timerListener?.onTimerFinished()
        stopSession()
    }

    /** Ends the session and reports the stop state that sends the screen to disconnected. */
    private fun stopSession() {
        endSession()
        report(EncodedStrings.decode(-124168562695374L), ConnectionLevel.LEVEL_DISCONNECTED, R.string.state_disconnected)
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        // A persistent notification is shown in place of the foreground one just removed.
        NotificationHelper.showPersistentNotification(this, MainActivity::class.java)
        stopService(Intent(this, Connection_Timer::class.java))
        stopSelf()
    }

    private fun endSession() {
        // Drops pending retries; in this class the handler carries only those.
        handler.removeCallbacksAndMessages(null)
        job?.cancel()
        engine.stop()
        statusTimer.stop()
        reconnecting = false
        awaitingCredentials = false
    }

    private fun report(state: String, level: ConnectionLevel, resId: Int) {
        // The level is stored first so that showStatus uses it. A disconnected report leaves the
        // notification to stopSession.
        this.level = level
        ReadinessCheck.report(state, getString(resId), resId, level)
        if (level != ConnectionLevel.LEVEL_DISCONNECTED) showStatus()
    }

    /** The foreground notification: the server's flag, the status title and text. */
    private fun showStatus() {
        val server = activeServer
        val icon = NotificationHelper.getFlagIcon(this, server)
        val notification = NotificationCompat.Builder(this, NotificationHelper.channel(this, STATUS_CHANNEL, R.string.channel_status))
            .setSmallIcon(if (icon != 0) icon else R.drawable.ic_baseline_notifications_24)
            .setContentTitle(NotificationHelper.getStatusTitle(this, level, server))
            .setContentText(NotificationHelper.getStatusText(this, level, server, statusTimer.remainingMillis))
            .setContentIntent(PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java), NotificationHelper.PENDING_INTENT_FLAGS))
            .setOngoing(true)
            .build()
        // Calling this on every update replaces the notification shown under the same id.
        startForeground(NOTIFICATION_ID, notification)
    }

    companion object {
        const val NOTIFICATION_ID = 1
        const val STATUS_CHANNEL = "vpn_status"
        /**
         * The wait between a failed attempt and the next one.
         */
        const val RETRY_DELAY_MS = 2000L
    }
}
