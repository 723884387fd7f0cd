/*
 * Keeps one shared ad and consent manager. The companion's init() creates the instance, and the
 * other calls go through it or through methods that take the host activity. It loads banner,
 * native, interstitial and rewarded ads, and keeps each loaded ad in a field that the show methods
 * read later. A failed native, interstitial or rewarded load is tried again 10 s later while the
 * activity is alive. Consent uses three steps: a request for consent information run on the
 * consent object's executor, a web-view form built by loadConsentForm, and showConsentForm, which
 * acts on the stored status. The adsPaused flag, changed by AdsManagerAdListener, and the
 * showCount counter, changed in showAd, decide whether showAd displays the interstitial.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.DisplayMetrics
import android.view.Display
import android.view.Window
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.strings.EncodedStrings
import app.vpn.support.AppPreferences
import app.vpn.support.CloseAppClickListener
import app.vpn.support.ConsentDismissHandler
import app.vpn.support.ConsentInfoUpdateListener
import app.vpn.support.AdsFinishListener
import app.vpn.support.AdsShowAction as ConsentUpdateHandler
import app.vpn.support.DelayedAdShowTask
import app.vpn.support.AdsPreloadCallback as InterstitialPreloadCallback
import app.vpn.support.ReloadFormClickListener
import ads.listener.am
import ads.listener.ap0
import ads.listener.cm
import ads.listener.ds
import ads.listener.f10
import ads.listener.fl
import ads.listener.g40
import ads.listener.mo
import ads.listener.tm
import ads.listener.ty
import ads.listener.v40
import ads.listener.vo
import ads.listener.w40
import ads.listener.wl
import ads.listener.wo
import ads.listener.xk
import base.BaseActivity as AdHostActivity
import base.BaseActivity
import c5.a1
import callbacks.ConsentErrorListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.consent_sdk.zzj
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import h6.h0_2
import h6.i_2
import h6.k0_2
import h6.k_2
import h6.l_2
import h6.q
import h6.r0_2
import h6.v0
import h6.y0_2
import h6.z0_2
import listeners.ConsentFormErrorListener
import listeners.ConsentFormLoadListener
import r5.f0_2
import u4.f_2
import u4.g_2
import u4.h_2

/**
 * The constructor is private, so the only instance is the one that the companion's init() stores
 * in instance.
 */
class AdsManager private constructor(): DefaultLifecycleObserver {

    /**
     * Replaced by each successful loadInterstitial; showAd shows whatever this holds at the time
     * it is called.
     */
    var interstitialAd: d5.a_2? = null
    var rewardedAd: j5.a_2? = null

    /**
     * Read by showOpenAd, which returns without showing anything while this is null.
     */
    var appOpenAd: d5.a_2? = null

    /**
     * Only loadNativeAd and loadBanner check this flag; the interstitial, rewarded and consent
     * paths ignore it.
     */
    var adsEnabled = false

    var adView: h_2? = null
    var nativeAd: NativeAd? = null

    /**
     * Alternation counter for showAd; it only ever holds 0 or 1 between calls.
     */
    var showCount = 0
    /**
     * showConsentForm returns at once while this is null.
     */
    var consentForm: k8.a_2? = null

    /**
     * Set by AdsManagerAdListener.e() and cleared by a(); while it is true, showAd neither shows
     * an ad nor advances showCount.
     */
    var adsPaused = false

    /**
     * Asks for the user's consent state, which shows the consent form when it is required, and
     * loads the interstitial that `showAd` shows.
     */
    fun initialize(activity: BaseActivity<*>) {
        val info = k8.e_2.a(activity)
        val onUpdated = ConsentUpdateHandler(this, activity)
        val onSuccess = ConsentInfoUpdateListener(info, this, activity, onUpdated)
        val params = k8.c_2(k8.c_2.a_2())
        // The request runs on the executor held by the consent object. Success goes to
        // ConsentInfoUpdateListener and failure to ConsentErrorListener, and both are handed the
        // same onUpdated handler.
        info.b.c.execute(y0_2(info.b, activity, params, onSuccess, ConsentErrorListener(this, onUpdated, 2)))
        // Starts right away, without waiting for the consent request to finish.
        loadInterstitial(activity)
    }

    /**
     * Loads a native ad and keeps it in [nativeAd]
     */
    fun loadNativeAd(activity: AdHostActivity<out ViewBinding>) {

        // Returns before anything is built, so no retry gets scheduled either.
        if (!adsEnabled) return

        val adUnitId = AppPreferences.nativeAdUnitId
        Preconditions.checkNotNull(activity, "context cannot be null")
        val clientApi: am = cm.f.b
        val adapterCreator = ty()
        // The builder is cast to tm. The loaded listener, ad listener and options below are
        // attached one at a time, and a RemoteException on any step is only logged, so the later
        // steps still run.
        val builder = wl(clientApi, activity, adUnitId, adapterCreator).d(activity, false) as tm

        try {
            // Each loaded ad replaces nativeAd and is also passed to the activity.
            builder.I1(f10(NativeAd.OnNativeAdLoadedListener { ad ->
                nativeAd = ad
                activity.onNativeAdLoaded(ad)
            }))
        } catch (e: RemoteException) {
            a1.k("Failed to add google native ad listener", e)
        }

        val adListener = object : u4.c_2() {

            override fun c(adError: u4.k_2) {
                // Every failure schedules another attempt 10 s later while the activity lives,
                // and the posted lambda keeps a reference to the activity until it runs.
                val handler = Handler(Looper.getMainLooper())
                // Retry after a delay
                handler.postDelayed({ if (!activity.isDestroyed) loadNativeAd(activity) }, 10000L)
            }
        }
        try {
            builder.M1(xk(adListener))
        } catch (e: RemoteException) {
            a1.k("Failed to set AdListener.", e)
        }
        try {
            builder.q1(ds(4, false, -1, false, 1, null, false, 0))
        } catch (e: RemoteException) {
            a1.k("Failed to specify native ad options", e)
        }

        // If building throws, a loader made from vo(wo()) is used instead, so the request below
        // still has a loader to call.
        val adLoader: u4.e_2 = try {
            u4.e_2(activity, builder.b(), fl.a)
        } catch (e: RemoteException) {
            a1.h("Failed to build AdLoader.", e)
            u4.e_2(activity, vo(wo()), fl.a)
        }
        // Each call sends a new request, and the retry in the failure callback above comes back
        // through this same path.
        adLoader.a(createAdRequest())
    }

    /**
     * Loads a banner ad into the given layout
     */
    fun loadBanner(activity: AdHostActivity<*>, layout: FrameLayout) {
        if (!adsEnabled) return

        val display: Display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = layout.width.toFloat()
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        // Width in dp, taken from the layout's pixel width, or from the full screen width while
        // the layout is unmeasured (width 0). For example, 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()

        adView = h_2(activity)
        // Any earlier banner is removed, so the layout holds only the new `adView` and the old
        // one is dropped.
        layout.removeAllViews()
        layout.addView(adView)

        // When the stored value is null, a second encoded default is used on the next line.
        val adUnitId = AppPreferences.preferences.getString(AppPreferences.keyBannerAdUnit, EncodedStrings.decode(-121883640093902L))
        adView?.setAdUnitId((adUnitId)?: EncodedStrings.decode(-121887935061198L))

        // Anchored adaptive size: the height follows the width and is capped at 15% of the screen height
        val resources: Resources? = (activity.applicationContext ?: activity).resources
        val displayMetrics = resources?.displayMetrics
        // Screen height in dp, or -1 when the resources, the metrics or the configuration are
        // missing.
        val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
            Math.round(displayMetrics.heightPixels / displayMetrics.density)
        } else {
            -1
        }
        val adSize: g_2 = if (screenHeight == -1) {
            g_2.q
        } else {
            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            // Width bands: above 655 dp the height scales by 90/728, 633 to 655 dp gets a fixed
            // 81, above 526 dp it scales by 60/468, 433 to 526 dp gets 68, and below that it
            // scales by 50/320.
            val widthBasedHeight = when {
                adWidth > 655 -> Math.round(adWidth / 728.0f * 90.0f)
                adWidth > 632 -> 81
                adWidth > 526 -> Math.round(adWidth / 468.0f * 60.0f)
                adWidth > 432 -> 68
                else -> Math.round(adWidth / 320.0f * 50.0f)
            }
            // Example: 392 dp wide on an 800 dp screen gives a cap of min(90, 120) = 90 and a band
            // height of round(61.25) = 61, so the size is 392 x 61. On a 300 dp screen the cap is
            // 45, but the outer max raises the height back to 50, so the 50 dp floor wins over the
            // 15% cap.
            g_2(adWidth, Math.max(Math.min(widthBasedHeight, maxHeight), 50))
        }
        adSize.d = true

        adView?.setAdSize(adSize)

        adView?.setAdListener(DelayedAdShowTask(this, activity, layout))

        // The request goes out only after the unit id, size and listener are all set.
        adView?.a(createAdRequest())
    }

    /**
     * Loads a banner ad into the activity's banner container, when its layout has one
     */
    fun loadBannerAd(activity: BaseActivity<*>) {
        // Screens whose layout has no banner_container get no banner and no error.
        activity.findViewById<FrameLayout>(R.id.banner_container)?.let { loadBanner(activity, it) }
    }

    /**
     * Loads an interstitial ad with the preload ad unit
     */
    fun preloadAds(activity: BaseActivity<*>) {
        // Uses AppPreferences.interstitialAdUnitId directly, and the loaded result goes to
        // InterstitialPreloadCallback, not into interstitialAd here.
        d5.a_2.a(activity, AppPreferences.interstitialAdUnitId, createAdRequest(), InterstitialPreloadCallback(this, activity))
    }

    /**
     * Gets an interstitial ad
     *
     */
    fun loadInterstitial(activity: BaseActivity<*>) {
        // The encoded default covers a missing key, and the one below covers a stored null.
        val adUnitId = AppPreferences.preferences.getString(AppPreferences.keyInterstitialAdUnit, EncodedStrings.decode(-121875050159310L))
        d5.a_2.a(activity,
            (adUnitId)?:EncodedStrings.decode(-121879345126606L),
            createAdRequest(),
            object : d5.b_2() {
                // Failure repeats the same load every 10 s until one succeeds or the activity is
                // destroyed.
                override fun b(error: u4.k_2) {
                    EncodedStrings.decode(-127007536078030L)
                    val handler = Handler(Looper.getMainLooper())
                    // Retry after a delay
                    handler.postDelayed({ if (!activity.isDestroyed) loadInterstitial(activity) }, 10000L)
                }

                override fun d(loadedAd: Any) {
                    val ad = loadedAd as d5.a_2
                    EncodedStrings.decode(-127011831045326L)
                    // The listener is attached before the ad is stored, so an ad stored here
                    // already reports its events to AdsManagerAdListener.
                    ad.b(AdsManagerAdListener(this@AdsManager, activity))
                    interstitialAd = ad
                }
            })
    }

    /**
     * Gets a new rewarded ad
     *
     */
    fun loadRewardedAd(activity: BaseActivity<*>) {
        val adUnitId = AppPreferences.interstitialAdUnitId
        val adRequest = createAdRequest()
        val loadCallback = object : d5.b_2() {

            override fun b(error: u4.k_2) {
                EncodedStrings.decode(-125534362295502L)
                val handler = Handler(Looper.getMainLooper())
                // Retry after a delay
                handler.postDelayed({ if (!activity.isDestroyed) loadRewardedAd(activity) }, 10000L)
            }

            override fun d(loadedAd: Any) {
                // Only stores the ad; no listener is attached here.
                val ad = loadedAd as j5.a_2
                EncodedStrings.decode(-125487117655246L)
                rewardedAd = ad
            }
        }
        Preconditions.checkNotNull(activity, "Context cannot be null.")
        val loader = w40(activity, adUnitId)
        val requestParcel: mo = adRequest.a
        try {
            val service: g40? = loader.a
            // When the loader has no service, no request is sent and neither callback runs, so no
            // retry is scheduled.
            if (service != null) {
                service.s3(fl.a.a(loader.b, requestParcel), v40(loadCallback, loader))
            }
        } catch (e: RemoteException) {
            a1.l("#007 Could not call remote method.", e)
        }
    }

    /**
     * Creates a new ad request
     *
     * @return the new ad request
     */
    fun createAdRequest(): f_2 {
        // The builder has nothing set, so each call returns a fresh request with default settings.
        val builder: f_2.a_2
        builder = f_2.a_2()
        return f_2(builder)
    }

    /**
     * Builds the consent form in a web view and reports through the two listeners created first,
     * both of which receive callback. The main-thread check runs only after the form holder has
     * been fetched.
     */
    fun loadConsentForm(
        activity: BaseActivity<out ViewBinding>,
        callback: () -> Unit
    ) {
        val onConsentFormLoadSuccessListener = ConsentFormLoadListener(this, callback, 4)
        val onConsentFormLoadFailureListener = ConsentFormErrorListener(this, callback)

        val formHolder = r0_2.Q(activity).Y()
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Method must be call on main thread.")
        }
        val formParams = formHolder.b.get()
        // With no stored form parameters, the failure listener is called at once with error code 3
        // and nothing else happens.
        if (formParams == null) {
            onConsentFormLoadFailureListener.b(zzj(3, "No available form can be built.").a())
        } else {
            val formBuilder: ap0 = formHolder.a.a_7()
            formBuilder.w = formParams
            val form: l_2 = h6.e_2(formBuilder.v as h6.f_2, formParams, null).a.a_7()
            val webView = (form.e as h6.s_2).a_7()
            form.g = webView
            webView.setBackgroundColor(0)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = q(webView)
            // The listeners are stored in the form before the page loads, so the load result has
            // somewhere to go.
            form.i.set(k_2(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener))
            val formView: WebView = form.g
            val formData = form.d
            formView.loadDataWithBaseURL(formData.a, formData.b, "text/html", "UTF-8", null)
            // Give up on the form after ten seconds
            k0_2.a.postDelayed(f0_2(form, 13), 10000L)
        }
    }

    /**
     * Acts on the stored consent_status: 2 shows the form, 3 may show a dialog, and any other
     * value, including the default 0, does nothing.
     */
    fun showConsentForm(activity: BaseActivity<out ViewBinding>) {
        if (consentForm == null) return

        val reqStatus = k8.e_2.a(activity)
        val spf = (reqStatus as v0).a.b
        val status = spf.getInt("consent_status", 0)
        if (status == 2) {
            val form = consentForm
            if (form != null) {
                val onDismissed = ConsentDismissHandler(this, activity)
                val formImpl = form as l_2
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    throw IllegalStateException("Method must be call on main thread.")
                }
                // compareAndSet lets each form object be shown only once; a second call reports an
                // error through onDismissed instead of showing.
                if (!formImpl.h.compareAndSet(false, true)) {
                    onDismissed.a(zzj(3, "ConsentForm#show can only be invoked once.").a())
                } else {
                    val lifecycleCallbacks = h6.j_2(formImpl, activity)
                    formImpl.a.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                    formImpl.k.set(lifecycleCallbacks)
                    formImpl.b.a = activity
                    // A full-window dialog (-1 is MATCH_PARENT for both sides) with a transparent
                    // background and no cancel, holding the form's web view.
                    val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                    dialog.setContentView(formImpl.g)
                    dialog.setCancelable(false)
                    val window: Window? = dialog.window
                    if (window == null) {
                        onDismissed.a(zzj(3, "Activity with null windows is passed in.").a())
                    } else {
                        window.setLayout(-1, -1)
                        window.setBackgroundDrawable(ColorDrawable(0))
                        // The dismiss handler is stored before show(), so it is in place once the
                        // dialog is up.
                        formImpl.j.set(onDismissed)
                        dialog.show()
                        formImpl.f = dialog
                        // The form's web view is told that the message was presented only after
                        // the dialog has been shown.
                        formImpl.g.a("UMP_messagePresented", "")
                    }
                }
            }
        } else if (status == 3) {
            // Compares a stored preference with an encoded value; without a match, status 3 does
            // nothing.
            val consentDeclined = AppPreferences.preferences.getString(EncodedStrings.decode(-121007466765518L), null) == EncodedStrings.decode(-122012489112782L)
            if (consentDeclined) {
                // Reload calls resetConsent and close goes to CloseAppClickListener; the dialog
                // offers no other way out.
                val reload: () -> Unit = { resetConsent(activity) }

                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.not_consented_title)
                builder.setMessage(R.string.not_consented_message)
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.reload_form, ReloadFormClickListener(reload))
                builder.setNegativeButton(R.string.close_app, CloseAppClickListener(activity))
                builder.show()

            }
        }
    }

    /**
     * Clears the stored consent state and requests the consent information again
     */
    fun resetConsent(activity: BaseActivity<*>) {
        val consentInformation = k8.e_2.a(activity) as v0
        // The cached state in memory is cleared before the stored keys, so the new request below
        // starts from nothing.
        consentInformation.c.b.set(null)
        val storage: i_2 = consentInformation.a
        h0_2.b(storage.a, storage.c)
        storage.c.clear()
        // Removes the three stored consent keys; apply() writes the change asynchronously.
        storage.b.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply()
        val onUpdated = ConsentUpdateHandler(this, activity)
        EncodedStrings.decode(-126255916801230L)
        val paramsBuilder = k8.c_2.a_2()
        // Unlike initialize, which uses the builder as created, this sets field a to false first.
        paramsBuilder.a = false
        val info = k8.e_2.a(activity)
        val params = k8.c_2(paramsBuilder)
        val onSuccess = ConsentInfoUpdateListener(info, this, activity, onUpdated)
        val onFailure = ConsentErrorListener(this, onUpdated, 2)
        val executorHolder: z0_2 = (info as v0).b
        // Same executor and listener pairing as initialize.
        executorHolder.c.execute(y0_2(executorHolder, activity, params, onSuccess, onFailure))
    }

    /**
     * Empty lifecycle callbacks required by DefaultLifecycleObserver.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    /** The activity's resume, passed on to [onResume]. */
    fun onActivityResumed(activity: BaseActivity<*>) = onResume(activity)

    companion object {
        init {
            EncodedStrings.decode(-119968084679886L)
            EncodedStrings.decode(-120934452321486L)
        }

        @JvmField
        val testDeviceIds: List<String> = listOf(
            EncodedStrings.decode(-120784128466126L),
            EncodedStrings.decode(-120650984479950L),
            EncodedStrings.decode(-120500660624590L),
        )

        // Reading this before init() throws UninitializedPropertyAccessException, and @Volatile
        // makes the assignment visible to other threads.
        @Volatile
        lateinit var instance: AdsManager

        /** Creates the manager; the application calls this once when it starts. */
        @JvmStatic
        fun init() {
            // Calling this again replaces the instance and drops every loaded ad, flag and
            // counter.
            instance = AdsManager()
        }

        /**
         * Shows the preloaded full-screen ad, if one has loaded.
         */
        fun showOpenAd(activity: BaseActivity<*>) {
            val manager = instance
            val ad = manager.appOpenAd ?: return
            // The finish listener is attached before d() displays the ad.
            ad.b(AdsFinishListener(manager, activity) {})
            ad.d(activity)
        }

        fun showAd(activity: AdHostActivity<*>) {
            EncodedStrings.decode(-126565154446542L)
            val manager = instance
            // Trace from showCount 0: call 1 compares 0, shows and leaves 1; call 2 compares 1,
            // resets to 0 and returns; call 3 shows again. So the 1st, 3rd and 5th requests show.
            // The count also advances when interstitialAd is null.
            if (!manager.adsPaused) {
                // Skip every second request
                if (manager.showCount++ == 1) {
                    manager.showCount = 0
                    return
                }
                manager.interstitialAd?.d(activity)
            }
        }
    }
}
