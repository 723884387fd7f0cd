/*
 * Shows a full-screen app-open ad each time the whole process comes to the foreground, and loads
 * one when none is usable. Creating the object registers it for every activity's lifecycle
 * callbacks, which track the current activity, and for process lifecycle events, which call
 * onStart. A loaded ad is stored in appOpenAd together with its load time and counts as usable for
 * four hours. onStart either shows that ad on currentActivity or starts a new load. isShowingAd is
 * shared through the companion and read in onStart, but this class never sets it.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.strings.EncodedStrings
import app.vpn.support.AppOpenAdCallback
import app.vpn.support.AppPreferences
import ads.listener.am
import ads.listener.cm
import ads.listener.fl
import ads.listener.gl
import ads.listener.lo
import ads.listener.ml
import ads.listener.mo
import ads.listener.tl
import ads.listener.ty
import ads.listener.wg_2
import ads.listener.xm
import base.BaseApplication
import c5.a1
import java.util.Date
import com.google.android.gms.common.internal.Preconditions
import u4.k_2

class AppOpenManager(val application: BaseApplication<*>) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    var appOpenAd: w4.a_2? = null
    var loadCallback: w4.a_2.a_3? = null
    var currentActivity: Activity? = null
    /**
     * Milliseconds since the epoch at which appOpenAd was stored; it starts at 0.
     */
    var loadTime: Long = 0

    /** Constructor.  */
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Request an ad  */
    fun loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable) {
            return
        }
        // Reached only when no ad is held or the held one is stale; on success the new ad replaces
        // it.
        loadCallback = object : w4.a_2.a_3() {
            /**
             * Called when an app open ad has loaded.
             * @param ad the loaded app open ad.
             */
            override fun d(ad: Any?) {
                appOpenAd = ad as w4.a_2
                // The ad and its time are set together, so the four-hour check measures from this
                // load.
                loadTime = Date().time
            }

            /**
             * Called when an app open ad has failed to load.
             * @param loadAdError the error.
             */
            override fun b(loadAdError: k_2) {
                // Failure is only logged; the next attempt comes from the next onStart that finds
                // no usable ad.
                Log.d("AppOpenManager", "failed to load")
            }
        }
        val testDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB"

        val requestBuilder = lo()
        requestBuilder.d.add(testDeviceId)
        val adRequest = mo(requestBuilder)

        val context = application
        val storedAdUnitId = AppPreferences.preferences.getString(AppPreferences.keyAppOpenAdUnit, EncodedStrings.decode(-121797740747982L))
        // When the stored value is null, a second encoded default is used.
        val adUnitId: String = (storedAdUnitId) ?: EncodedStrings.decode(-121802035715278L)
        val listener = loadCallback

        Preconditions.checkNotNull(context, "Context cannot be null.")
        val adapterCreator = ty()
        val accessor: fl = fl.a

        try {
            val sizeParcel: gl = gl.e()
            val clientApi: am = cm.f.b
            val newAdLoader =
                tl(clientApi, context, sizeParcel, adUnitId, adapterCreator).d(context, false) as xm?
            val optionsParcel = ml(1)
            // A null loader means nothing is requested; otherwise the options, the listener and
            // then the request are applied in that order.
            if (newAdLoader != null) {
                newAdLoader.i1(optionsParcel)
                val listenerWrapper = wg_2(listener, adUnitId)
                newAdLoader.V1(listenerWrapper)
                newAdLoader.L3(accessor.a(context, adRequest))
            }
        } catch (e: RemoteException) {
            a1.l("#007 Could not call remote method.", e)
        }
    }

    /** Check if ad exists and can be shown.  */
    val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /** Check if ad was loaded less than n hours ago.  */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // Strict comparison: an ad loaded at time T is usable up to T + 14,399,999 ms and no
        // longer at exactly four hours (14,400,000 ms).
        return dateDifference < numMilliSecondsPerHour * numHours
    }
    /** ActivityLifecycleCallback methods.  */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Start and resume both record the activity, so this holds the last activity to start or
        // resume.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Cleared whichever activity is destroyed, so it stays null until another activity starts
        // or resumes.
        currentActivity = null
    }

    /** Shows the ad if one isn't already showing.  */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Runs on the process's ON_START. The !! calls rely on isAdAvailable having just found
        // appOpenAd non-null, and the ad is shown on whatever currentActivity holds, which may be
        // null.
        if (!isShowingAd && isAdAvailable) {
            Log.d(LOG_TAG, "Will show ad.")
            val fullScreenContentCallback = AppOpenAdCallback(this)
            appOpenAd!!.a(fullScreenContentCallback)
            appOpenAd!!.b(currentActivity)
        } else {
            Log.d(LOG_TAG, "Can not show ad.")
            // Also reached while an ad is showing; in that case loadAd returns at once if the held
            // ad is still fresh.
            loadAd()
        }
        Log.d(LOG_TAG, "onStart")
    }

    companion object {
        private const val LOG_TAG = "AppOpenManager"

        /**
         * A JVM static flag; while it is true, onStart skips showing and goes to loadAd.
         */
        @JvmField
        var isShowingAd = false
    }
}
