/*
 * Drives the main VPN screen: it starts and stops the VPN service, shows connection progress,
 * traffic totals and time left, and restores the chosen server. onResume binds VPNService, and
 * once the binding arrives vpnConnection registers the fragment as the service's timer, retry and
 * credential listener and as a ReadinessCheck state and byte-count listener; onPause removes all
 * of them. A connect tap goes from onConnectClicked through the VpnService.prepare consent check
 * to onVpnPermissionResult, which starts the service with the selected server's id. Service and
 * status callbacks then switch the UI between showConnectingState and showDisconnectedState.
 */
package app.allowedapps

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.provider.Settings
import android.text.InputType
import android.text.format.Formatter
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.play.core.review.ReviewManagerFactory

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.databinding.FragmentMainBinding
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService

import base.ActivityBoundFragment
import app.base.AppState
import logging.AppLog
import session.VpnSessionState
import app.strings.EncodedStrings
import app.vpn.support.AppPreferences
import app.vpn.support.VPNHelper
import status.ConnectionLevel
import status.CredentialsRequest
import status.ReadinessCheck
import ui.hide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

import kotlin.math.max

/**
 * Service and ReadinessCheck callbacks may arrive off the main thread, so every UI change below is posted
 * through runOnUiThread or a Main coroutine.
 */
class MainFragment : ActivityBoundFragment<FragmentMainBinding>(), ReadinessCheck.StateListener, ReadinessCheck.ByteCountListener, VPNService.TimerListener, CredentialsRequest, VPNService.RetryListener {
    /**
     * Returned by logName, so it is the name this fragment logs under.
     */
    val fragmentTag = EncodedStrings.decode(-128665393454286L)
    /**
     * Starts as the automatic server, is replaced in onViewCreated and restoreServerSelection, and
     * supplies the server id passed to the service in onVpnPermissionResult.
     */
    private var selectedServer = Server.auto()
    /**
     * Lazy so requireContext runs only when a disconnect first asks for a review, after the
     * fragment is attached.
     */
    private val clientLazy = lazy { ReviewManagerFactory.create(requireContext()) }

    /**
     * Set right after bindService, so onPause unbinds only a connection it actually bound;
     * unbindService throws IllegalArgumentException for a connection that is not bound.
     */
    private var isBound = false
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, so callers check
     * it or use safe calls.
     */
    @JvmField var vpnService: VPNService? = null
    /**
     * Read only through daoValue, first on the IO coroutine in onViewCreated.
     */
    private val daoLazy = lazy { AppDB.getInstance(requireContext()).serverDao() }
    /**
     * One animator shared by every connecting phase: showConnectingState configures and starts it,
     * and showDisconnectedState ends it.
     */
    @JvmField val connectingAnimator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * ReadinessCheck state callback; it may run on any thread, so the log text and
     * ConnectionStateUpdater both run inside runOnUiThread.
     */
    override fun updateState(
        state: String?,
        message: String?,
        resId: Int,
        level: ConnectionLevel,
        intent: Intent?
    ) {
        // Drops updates that arrive after the fragment is detached.
        if (isAdded) {
            (boundActivity as MainActivity?)?.runOnUiThread { binding.tvLog.text = state; ConnectionStateUpdater(state, this).run() }
        }
    }

    /**
     * Builds a credentials dialog from userpass_layout, prefills its two text fields from stored
     * preferences, and on OK hands the live username, password and save views to the callback;
     * cancel uses the shared PasswordCancelListener.
     */
    override fun requestCredentials(
        profile: rc.k_2,
        callback: CredentialsRequest.Callback
    ) {
        // When the fragment is detached, no dialog appears and the callback is not called.
        if (!isAdded) return
        val passwordField = EditText(requireContext())
        passwordField.setSingleLine()
        passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
        passwordField.setTransformationMethod(PasswordTransformationMethod())

        // Show dialog with prompt to enter details
        val builder = AlertDialog.Builder(requireContext())
        // The prompt title is pw_request_dialog_title with the localized word for password filled
        // in.
        val title = getString(R.string.pw_request_dialog_title,
            getString(R.string.password)
        )
        builder.setTitle(title)
        val prompt = getString(R.string.pw_request_dialog_prompt, profile.w)
        builder.setMessage(prompt)
        // Inflated without a parent because setView attaches it to the dialog.
        val view = layoutInflater
            .inflate(R.layout.userpass_layout, null, false)
        val usernameField = view.findViewById<EditText>(R.id.username)
        val passwordFieldNew = view.findViewById<EditText>(R.id.password)
        val save = view.findViewById<CheckBox>(R.id.save_credentials)
        val showPassword = view.findViewById<CheckBox>(R.id.show_password)
        profile.T = AppPreferences.preferences
            .getString(AppPreferences.keyLastServerName, EncodedStrings.decode(-123816375377102L)) ?: EncodedStrings.decode(-121939474668750L)
        profile.S = AppPreferences.preferences
            .getString(AppPreferences.keyLastServerCountry, EncodedStrings.decode(-121926589766862L)) ?: EncodedStrings.decode(-121930884734158L)
        usernameField.setText(profile.T)
        passwordFieldNew.setText(profile.S)
        save.isChecked = profile.T != EncodedStrings.decode(-123816375377102L)
        // Toggles visibility on the layout's password field, the one whose text reaches the
        // callback.
        showPassword.setOnCheckedChangeListener(PasswordVisibilityListener(passwordFieldNew))
        builder.setView(view)
        // The views themselves go to the callback, so their text is read when OK is pressed, not
        // when the dialog is built.
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            callback.onCredentials(
                usernameField,
                passwordFieldNew,
                save
            )
        }
        // Dialog building may run off the main thread, but showing it is posted to the UI thread.
        builder.setNegativeButton(android.R.string.cancel, PasswordCancelListener.instance)
        (boundActivity as MainActivity?)?.runOnUiThread { builder.show() }
    }

    /**
     * Retry events are handled on the UI thread by DelayedRetryRunnable, which receives this
     * fragment and the attempt number.
     */
    override fun onRetry(retryCount: Int) {
        (boundActivity as MainActivity?)?.runOnUiThread(DelayedRetryRunnable(this, retryCount))
    }

    /**
     * When the service's timer runs out, the UI returns to the disconnected look, unless a
     * reconnect is in progress (see showDisconnectedState).
     */
    override fun onTimerFinished() {
        (boundActivity as MainActivity?)?.runOnUiThread { showDisconnectedState() }
    }

    override fun onResume() {
        super.onResume()

        // Bind to VPN service
        val intent = Intent(requireContext(), VPNService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; listeners are attached later
        // in vpnConnection.onServiceConnected.
        requireContext().bindService(intent, vpnConnection, Context.BIND_AUTO_CREATE)
        isBound = true
        // Records the device's IP only while no tunnel is up, on IO and tied to the view
        // lifecycle.
        if (!ReadinessCheck.isConnected()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                VPNHelper.saveOriginalIP(requireContext())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaches from the service so it stops calling into a paused fragment; onResume binds
        // again and onServiceConnected reattaches everything.
        if (isBound) {
            requireContext().unbindService(vpnConnection)
            isBound = false
            vpnService?.timerListener = null
            vpnService?.retryListener = null
            vpnService?.credentialProvider = null
        }
        // Listener lists are changed under the ReadinessCheck class lock, the same lock
        // onServiceConnected holds when it adds this fragment.
        synchronized(ReadinessCheck::class.java) {
            ReadinessCheck.stateListeners.remove(this)
        }
        synchronized(ReadinessCheck::class.java) {
            ReadinessCheck.byteCountListeners.remove(this)
        }
    }

    /**
     * Progress is the remaining share as a percentage, e.g. 1,800,000 of 3,600,000 ms gives 50.
     * The label splits remaining milliseconds into hours, minutes and seconds: 3,723,000 ms is
     * 3723 s, shown as 01:02:03.
     */
    override fun onTimerTick(timer: VpnSessionState) {
        if (isAdded) {
            with(binding.timeLeftProgress) {
                progress = (timer.remainingMillis.toFloat() / timer.totalMillis * 100).toInt()
            }
            binding.timeLeft.text = getString(
                R.string.time_left,
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    timer.remainingMillis / 1000 / 60 / 60,
                    timer.remainingMillis / 1000 / 60 % 60,
                    timer.remainingMillis / 1000 % 60
                )
            )
        }
    }

    /**
     * Saves selectedServer under the key that onViewCreated reads back when the fragment is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(EncodedStrings.decode(-131319683243214L), selectedServer)
    }

    /**
     * Shows the running in and out totals as sizes formatted for the device's locale by
     * Formatter.formatFileSize, switching to the main thread for the view update.
     */
    override fun updateByteCount(
        inBytes: Long,
        outBytes: Long,
        diffIn: Long,
        diffOut: Long
    ) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            with(binding.infoLayout) {
                dataDown.text = getString(
                    R.string.data_down,
                    Formatter.formatFileSize(context, inBytes)
                )
                dataUp.text = getString(
                    R.string.data_up,
                    Formatter.formatFileSize(context, outBytes)
                )
            }
        }
    }

    /**
     * Delegates to daoLazy, so the database is opened on first use.
     */
    private val daoValue by daoLazy

    /**
     * The connect layout, animation, button, location row and info icon all go to
     * onConnectClicked; moreTime runs VpnTimeExtender.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.connectLayout.setOnClickListener { onConnectClicked() }
        binding.loadingAnimation?.setOnClickListener { onConnectClicked() }
        binding.connect?.setOnClickListener { onConnectClicked() }
        binding.currentLocationLayout?.setOnClickListener { onConnectClicked() }
        binding.info?.setOnClickListener { onConnectClicked() }
        binding.moreTime.setOnClickListener { VpnTimeExtender(this)() }
        // The server is resolved on IO because the fallback path queries the database.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            var server: Server
            // A saved instance state wins; otherwise the id stored under keyProtocol is looked up,
            // with -1 when nothing is stored, and a missing row falls back to the automatic
            // server.
            if (savedInstanceState != null) {
                server =
                    savedInstanceState.getSerializable(EncodedStrings.decode(-131319683243214L)) as Server
            } else {
                server = daoValue.getById(
                    AppPreferences.preferences.getInt(
                        AppPreferences.keyProtocol,
                        -1
                    )
                ) ?: Server.auto()
            }
            selectedServer = server
            // Views are touched only after switching back to the main thread.
            withContext(Dispatchers.Main) {
                restoreServerSelection()
            }
        }
    }

    /**
     * Links service lifetime to the fragment: connect installs the service callbacks, and an
     * unexpected disconnect removes them.
     */
    private val vpnConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as VPNService.LocalBinder
            vpnService = binder.service
            // The service calls back into this fragment for timer, retry and credential events
            // until onPause or onServiceDisconnected clears these.
            vpnService!!.timerListener = this@MainFragment
            vpnService!!.retryListener = this@MainFragment
            vpnService!!.credentialProvider = this@MainFragment
            // The state listener goes through addStateListener, while the byte-count list is
            // changed directly inside the lock below.
            ReadinessCheck.addStateListener(this@MainFragment)
            // Deliver the current byte count, then register for updates
            synchronized(ReadinessCheck::class.java) {
                // Takes the current and previous counters under the same lock so they belong to
                // the same update. The change is clamped at zero: if previous in is 5000 and
                // current in is 3000, the change is 0 instead of -2000.
                val current = ReadinessCheck.current
                val last = ReadinessCheck.previous
                this@MainFragment.updateByteCount(
                    current.bytesIn,
                    current.bytesOut,
                    max(0L, current.bytesIn - last.bytesIn),
                    max(0L, current.bytesOut - last.bytesOut)
                )
                // The contains check keeps repeated rebinds from adding this fragment twice.
                if (!ReadinessCheck.byteCountListeners.contains(this@MainFragment)) ReadinessCheck.byteCountListeners.add(this@MainFragment)
            }
        }

        // Called when the service's process goes away without an unbind; the fragment clears the
        // service callbacks and drops its reference.
        override fun onServiceDisconnected(className: ComponentName) {
            vpnService!!.timerListener = null
            vpnService!!.retryListener = null
            vpnService!!.credentialProvider = null
            vpnService = null
        }
    }

    /**
     * Acts as a toggle: a tunnel that is connected or reconnecting is torn down, and otherwise a
     * connection is started.
     */
    fun onConnectClicked() {
        AppLog.log(
            "${EncodedStrings.decode(-127802105027790L)}${ReadinessCheck.status} ${vpnService?.isReconnecting}"
        )
        val active = ReadinessCheck.isConnected() || (vpnService != null && vpnService!!.isReconnecting)
        if (active) {
            // Disconnect
            AppLog.log(EncodedStrings.decode(-127729090583758L))
            // Disconnects first, then opens Disconnect_Feature with the server's location name and
            // the time text as extras, and then asks for an in-app review.
            onDisconnectRequested()
            val intent = Intent(context, Disconnect_Feature::class.java)
            intent.putExtra(EncodedStrings.decode(-128626738748622L), vpnService?.activeServer?.getLocationName(requireContext()))
            intent.putExtra(EncodedStrings.decode(-128463529991374L), binding.timeInfoTv!!.text.toString())
            this.startActivity(intent)

            val request = clientLazy.value.requestReviewFlow()
            // The review flow starts only when the request task succeeds; failures are ignored.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    clientLazy.value.launchReviewFlow(requireActivity(), task.result)
                }
            }
        } else {
            // Clears the user-disconnect flag so later disconnect events show the error state
            // instead of a quiet reset.
            AppState.disconnectedByUser = false
            // Connecting stays off until the connectEnabledKey preference is true; when it is
            // missing the tap does nothing.
            if (!AppPreferences.preferences.getBoolean(AppPreferences.connectEnabledKey, false)) {
                return
            }

            // Only try to connect if Internet available
            val context = requireContext()
            // Offline unless the active network is both available and connected; any exception
            // while checking also counts as offline.
            val connected = try {
                val connManager: ConnectivityManager? =
                    ContextCompat.getSystemService(
                        context,
                        ConnectivityManager::class.java
                    )
                val activeNetwork = connManager?.activeNetworkInfo
                activeNetwork != null && activeNetwork.isAvailable && activeNetwork.isConnected
            } catch (e: Exception) {
                false
            }
            if (!connected) {
                AppLog.log(EncodedStrings.decode(-128369040710862L))
                Toast.makeText(
                    requireContext(), R.string.log_no_internet,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // No ad on the first connect
                if (AppPreferences.preferences
                        .getBoolean(AppPreferences.firstConnectKey, true)
                ) {
                    AppPreferences.preferences.edit().putBoolean(AppPreferences.firstConnectKey, false)
                        .apply()
                } else {
                    (boundActivity as MainActivity?)?.let { AdsManager.showAd(it) }
                }

                // Update UI
                showConnectingState(0)

                // Prepare VPN service
                val requestPrepareService = { context: Context, r: ActivityResultLauncher<Intent> ->
                    var requested = false
                    val intent = VpnService.prepare(context)
                    if (intent != null) {
                        // Ask the user for VPN permission
                        r.launch(intent)
                        requested = true
                    }
                    requested
                }
                val requested =
                    requestPrepareService(
                        requireContext(),
                        vpnPermissionLauncher
                    )
                // While the consent screen is open the status is waiting for user input; the
                // answer comes back through vpnPermissionLauncher.
                if (requested) {
                    ReadinessCheck.report(
                        EncodedStrings.decode(-128257371561166L),
                        EncodedStrings.decode(-128171472215246L),
                        R.string.state_user_vpn_permission,
                        ConnectionLevel.LEVEL_WAITING_FOR_USER_INPUT
                    )
                } else {
                    // Already have permission? Try to start VPN
                    onVpnPermissionResult(Activity.RESULT_OK)
                }
            }
        }
    }

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires launchers to be registered before the fragment is created.
     */
    private val vpnPermissionLauncher = registerForActivityResult(StartActivityForResult()
    ) { result -> onVpnPermissionResult(result.resultCode) }

    /**
     * RESULT_OK starts the service with the selected server's id, RESULT_CANCELED reports a
     * disconnect and warns about always-on VPN, and any other code is ignored.
     */
    fun onVpnPermissionResult(
        resultCode: Int
    ) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                val ctx = requireContext()
                val server = selectedServer
                // Skipped while the tunnel is already active, so a second tap or late result does
                // not start the service again.
                if (!ReadinessCheck.isActive()) {
                    AppLog.log(EncodedStrings.decode(-129296753646798L))
                    val intent = Intent(ctx, VPNService::class.java)
                    intent.action = EncodedStrings.decode(-129240919071950L)
                    intent.putExtra(EncodedStrings.decode(-128029738294478L), server.id)
                    try {
                        // Android 8 and later require startForegroundService for a service started
                        // this way; a failed start is printed and otherwise ignored.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ctx.startForegroundService(intent)
                        } else {
                            ctx.startService(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                ReadinessCheck.report(
                    EncodedStrings.decode(-128008263457998L),
                    EncodedStrings.decode(-127879414439118L),
                    R.string.state_user_vpn_permission_cancelled,
                    ConnectionLevel.LEVEL_DISCONNECTED
                )

                // On Android 7+ show the always-on VPN warning
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val ctx = requireContext()
                    val dlg = AlertDialog.Builder(ctx)
                    dlg.setMessage(R.string.nought_alwayson_warning)
                    dlg.setPositiveButton(R.string.open_settings) { _, _ ->
                        ctx.startActivity(Intent(Settings.ACTION_VPN_SETTINGS))
                    }
                    dlg.setNegativeButton(android.R.string.cancel, null)
                    dlg.setCancelable(false)
                    dlg.show()
                }
            }

            else -> {}
        }
    }

    /**
     * A Server passed in the fragment arguments replaces selectedServer and shows an ad; then the
     * flag and location name are drawn for whichever server is now selected.
     */
    fun restoreServerSelection() {
        val server =
            arguments?.get(EncodedStrings.decode(-131066280172750L)) as Server?
        if (server != null) {
            (boundActivity as MainActivity?)?.let { AdsManager.showAd(it) }
            selectedServer = server
        }
        // The flash icon is passed to getFlagDrawable as the base drawable; if it cannot be
        // loaded, the flag image is set to null.
        binding.locationFlag?.setImageDrawable(
            getDrawable(R.drawable.flash_icon)?.let {
                selectedServer.getFlagDrawable(
                    requireContext(), it
                )
            })
        binding.locationTitle?.text = selectedServer.getLocationName(requireContext())
        if (ReadinessCheck.isActive()) {
            // The flag is removed before the dialog appears, so the disconnect question is asked
            // once per argument and not again on later calls.
            if (arguments?.getBoolean(EncodedStrings.decode(-131001855663310L), false) == true) {
                arguments?.remove(EncodedStrings.decode(-131001855663310L))
                val disconnect = Runnable {
                    onDisconnectRequested()
                }
                val builder = AlertDialog.Builder(
                    requireContext()
                )
                builder.setTitle(R.string.disconnect_alert_title)
                builder.setMessage(R.string.apps_using_change_disconnect_alert_message)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok) { dialog, which -> disconnect.run() }
                builder.setNegativeButton(android.R.string.cancel, null)
                builder.show()
            }
        }
    }

    /**
     * The order matters: marking the disconnect as user-driven makes showDisconnectedState hide
     * the info panel instead of showing the error state, and clearing isReconnecting first stops
     * that method's early return.
     */
    fun onDisconnectRequested() {
        AppState.disconnectedByUser = true
        if (vpnService != null) {
            vpnService!!.isReconnecting = false
        }
        showDisconnectedState()
        try {
            // A RemoteException from the service is logged and the UI stays disconnected.
            vpnService?.disconnect()
        } catch (e: RemoteException) {
            AppLog.error(e)
        }
    }


    override fun titleRes(): Int
        = R.string.app_name
    override fun logName(): String
        = fragmentTag



    /**
     * Inflated with the activity's inflater and no parent.
     */
    override fun createBinding(): FragmentMainBinding {
        return FragmentMainBinding.inflate(requireActivity().layoutInflater)
    }

    /**
     * Fades the status tint from the background colour to the primary colour over 10 seconds,
     * reversing back and forth until showDisconnectedState ends the animator.
     */
    fun showConnectingState(retryCount: Int) {
        connectingAnimator.setDuration(10000L)
        connectingAnimator.repeatMode = ValueAnimator.REVERSE
        connectingAnimator.repeatCount = ValueAnimator.INFINITE
        binding.connectLayout.visibility = View.GONE
        binding.loadingAnimation?.visibility = View.VISIBLE
        val current = FloatArray(3)
        val start = FloatArray(3)
        val end = FloatArray(3)
        Color.colorToHSV(
            ContextCompat.getColor(
                requireContext(),
                R.color.background
            ), start
        )
        Color.colorToHSV(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary
            ), end
        )
        // Attempt zero shows connecting; otherwise the text shows the attempt number and the
        // configured retry limit, e.g. 2 of 5.
        val s = if (retryCount == 0) getString(R.string.connecting) else getString(R.string.retrying_count, retryCount, AppPreferences.getRetryCount())
        binding.tvLog.text = s
        binding.ivStatusForeground.contentDescription = s
        binding.connect?.setText(R.string.connecting)
        val progressBackground: Drawable = DrawableCompat.wrap(binding.ivStatusForeground.background)
        // Fade the status tint between the background and primary colours
        connectingAnimator.removeAllUpdateListeners()
        connectingAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            for (i in 0..2) {
                // Each HSV component is mixed linearly. At fraction 0.5 a hue of 0 and one of 200
                // give 100, and a hue of 350 and one of 10 give 180, going the long way round the
                // colour wheel.
                current[i] = start[i] + (end[i] - start[i]) * fraction
            }
            progressBackground.setTint(Color.HSVToColor(current))
        }
        // When the animator ends, this listener detaches itself, sets the duration to zero and
        // starts the animator again.
        connectingAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeListener(this)
                animation.setDuration(0L)
                animation.start()
            }
        })
        connectingAnimator.start()
    }

    /**
     * Returns early while the service is reconnecting, so a disconnect event during a retry leaves
     * the connecting UI in place.
     */
    fun showDisconnectedState() {
        if (vpnService != null && vpnService!!.isReconnecting) return
        connectingAnimator.end()
        binding.connectLayout.visibility = View.VISIBLE
        binding.loadingAnimation?.visibility = View.GONE
        binding.tvLog.setTextColor(getColor(android.R.color.white))
        binding.tvLog.setText(R.string.not_connected)
        binding.tvLog.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.timeInfoTv!!.visibility = View.GONE

        binding.info?.hide()
        // A user disconnect just hides the info panel; any other disconnect goes to the error
        // state.
        if (AppState.disconnectedByUser) {
            binding.infoLayout.root.hide()
        } else {
            showErrorState()
        }
        binding.timeLeftProgress.hide()
        binding.moreTime.hide()
        binding.timeLeft.hide()
        binding.connect?.setText(R.string.connect)
        binding.ivStatusBackground.background = getDrawable(R.drawable.connect)
        val s = getString(R.string.not_connected)
        binding.ivStatusBackground.contentDescription = s
        binding.ivStatusForeground.contentDescription = s
        // Resets the tint to the background colour, the same colour showConnectingState starts its
        // fade from.
        val progressBackground: Drawable = DrawableCompat.wrap(binding.ivStatusForeground.background)
        progressBackground.setTint(getColor(R.color.background))
    }

    /**
     * Hides the info panel and switches the info icon to the error image with its description.
     */
    fun showErrorState() {
        binding.infoLayout.root.hide()
        binding.info?.setImageResource(R.drawable.ic_baseline_error_24)
        binding.info?.contentDescription = getString(R.string.close_info_description)

    }

    /**
     * Read through requireBinding.
     */
    override val binding: FragmentMainBinding
        get() = requireBinding()

    /** ConnectionStateUpdater's case for each level's ordinal: 1 connected, 2 and 3 disconnected, 4 wrong credentials, 5 certificate outdated. */
    object ConnectionLevelMap {
        // Indexed by ordinal; levels not listed keep the IntArray default of 0.
        @JvmField
        val `$SwitchMap$status$ConnectionLevel` = IntArray(ConnectionLevel.values().size).also {
            it[ConnectionLevel.LEVEL_CONNECTED.ordinal] = 1
            it[ConnectionLevel.LEVEL_DISCONNECTED.ordinal] = 2
            it[ConnectionLevel.LEVEL_NONETWORK.ordinal] = 3
            it[ConnectionLevel.LEVEL_AUTH_FAILED.ordinal] = 4
            it[ConnectionLevel.LEVEL_CERT_OUTDATED.ordinal] = 5
        }
    }
}
