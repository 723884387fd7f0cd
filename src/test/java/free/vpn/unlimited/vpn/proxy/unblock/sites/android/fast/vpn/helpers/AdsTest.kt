/*
 * Runs MainActivity under Robolectric and checks AdsManager's singleton state: which ads load on
 * start, how often showAd shows the interstitial, the ten-second retry after failed loads and how
 * it ends once the activity is destroyed, the consent form and its declined path, AppOpenManager's
 * age limit, and the update flow. start() registers a VPNService binder, optionally puts a
 * FakeAppUpdateManager in place, runs setup and idles 500 ms. The static am.failLoads flag steers
 * load failure, and reset() clears it after each test. Dialogs are read back through
 * ShadowDialog.getLatestDialog.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ads.listener.am
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService
import id.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @After
    fun reset() {
        am.failLoads = false
    }

    /**
     * Advances the main looper's clock by ms and runs whatever comes due in that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun start(updates: FakeAppUpdateManager? = null): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        val binder = Robolectric.buildService(VPNService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNService::class.java), binder)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // The field is replaced before setup(), so onCreate already finds the fake. lazyOf wraps
        // it as an already-initialised Lazy.
        if (updates != null) MainActivity::class.java.getDeclaredField("lazyComponent")
            .apply { isAccessible = true }.set(controller.get(), lazyOf(updates))
        return controller.setup().also { idle(500) }
    }

    /**
     * Depth-first search that checks the view itself first, then its children in index order. It
     * returns the first view of the given type, or null if none is found.
     */
    private fun <T : View> find(v: View, type: Class<T>): T? =
        if (type.isInstance(v)) type.cast(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * Reads consent_status from the app's default preferences file, named after the package plus
     * _preferences, and returns 0 if it is unset.
     */
    private fun consentStatus() = RuntimeEnvironment.getApplication()
        .getSharedPreferences(RuntimeEnvironment.getApplication().packageName + "_preferences", 0).getInt("consent_status", 0)

    @Test
    fun startLoadsBannerNativeAndFullScreenAds() {
        val activity = start().get()
        val manager = AdsManager.instance
        // Once the banner has loaded, the container's first child holds exactly one view.
        assertEquals(1, activity.findViewById<FrameLayout>(R.id.banner_container).getChildAt(0).let { (it as ViewGroup).childCount })
        assertNotNull(manager.interstitialAd)
        assertNotNull(manager.appOpenAd)
        val template = find(activity.window.decorView, TemplateView::class.java)!!
        assertEquals(View.VISIBLE, template.visibility)
        assertEquals(manager.nativeAd!!.headline, find(template, TextView::class.java)!!.text.toString())
    }

    @Test
    fun everySecondShowAdShowsTheInterstitial() {
        val activity = start().get()
        val manager = AdsManager.instance
        // Calls 1 and 3 show a dialog and call 2 shows nothing new, so showAd shows the
        // interstitial on every other call. After a dismissal, adsPaused is false again within 500
        // ms.
        AdsManager.showAd(activity)
        val first = ShadowDialog.getLatestDialog()
        assertTrue(first.isShowing && manager.adsPaused)
        first.dismiss()
        idle(500)
        assertFalse(manager.adsPaused)
        AdsManager.showAd(activity)
        assertSame(first, ShadowDialog.getLatestDialog())
        AdsManager.showAd(activity)
        assertNotSame(first, ShadowDialog.getLatestDialog())
    }

    @Test
    fun failedLoadsRetryAfterTenSeconds() {
        am.failLoads = true
        val activity = start().get()
        val manager = AdsManager.instance
        am.failLoads = false
        // At 9 s nothing has loaded even though failLoads is already false, so no retry has run
        // yet. By 10.5 s the retry has loaded every ad and put the banner view into the container.
        idle(9000)
        assertNull(manager.appOpenAd)
        assertNull(manager.interstitialAd)
        assertNull(manager.nativeAd)
        assertEquals(0, manager.adView!!.childCount)
        idle(1500)
        assertNotNull(manager.appOpenAd)
        assertNotNull(manager.interstitialAd)
        assertNotNull(manager.nativeAd)
        assertEquals(1, manager.adView!!.childCount)
        assertSame(manager.adView, activity.findViewById<FrameLayout>(R.id.banner_container).getChildAt(0))
    }

    @Test
    fun failedLoadsStopRetryingOnceTheActivityIsDestroyed() {
        am.failLoads = true
        // The activity is destroyed before failLoads is cleared. 10.5 s later nothing has loaded,
        // so destruction ended the retries.
        start().pause().stop().destroy()
        am.failLoads = false
        idle(10500)
        val manager = AdsManager.instance
        assertNull(manager.appOpenAd)
        assertNull(manager.interstitialAd)
        assertNull(manager.nativeAd)
        assertEquals(0, manager.adView!!.childCount)
    }

    @Test
    fun consentFormShowsOnceUntilAnswered() {
        start()
        val form = AdsManager.instance.consentForm as h6.l_2
        val dialog: Dialog = form.f!!
        assertTrue(dialog.isShowing)
        // Status is 2 while the form shows. Answering yes moves it to 3, and a later start puts up
        // no new dialog.
        assertEquals(2, consentStatus())
        form.answered(true)
        idle(500)
        assertFalse(dialog.isShowing)
        assertEquals(3, consentStatus())
        assertSame(dialog, ShadowDialog.getLatestDialog())
        start()
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun decliningShowsTheNotConsentedDialogWhichClosesTheAppOrReloadsTheForm() {
        val activity = start().get()
        (AdsManager.instance.consentForm as h6.l_2).answered(false)
        idle(500)
        val declined = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(declined.isShowing)
        declined.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(10)
        // The negative button of the not-consented dialog finishes the activity.
        assertTrue(activity.isFinishing)

        // The next start asks again; reloading shows the form, and consenting there ends the question.
        start()
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        // A different dialog object shows the question was asked again on this start rather than
        // left over.
        assertNotSame(declined, again)
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(500)
        val form = AdsManager.instance.consentForm as h6.l_2
        assertTrue(form.f!!.isShowing)
        form.answered(true)
        idle(500)
        assertFalse(form.f!!.isShowing)
        start()
        // After consenting on the reloaded form, a further start shows no new dialog.
        assertSame(form.f, ShadowDialog.getLatestDialog())
    }

    @Test
    fun appOpenAdShowsOnlyWhenUnderFourHoursOld() {
        val manager = AppOpenManager(RuntimeEnvironment.getApplication() as App)
        Robolectric.buildActivity(Activity::class.java).setup()
        // The first onStart only loads an ad, and appOpenAd is set after 500 ms.
        manager.onStart()
        idle(500)
        assertNotNull(manager.appOpenAd)
        // Moving loadTime back exactly four hours makes the ad too old: the next onStart shows
        // nothing. After 500 ms a fresh ad has loaded, and the third onStart shows it.
        manager.loadTime -= 4 * 3600000L
        val before = ShadowDialog.getLatestDialog()
        manager.onStart()
        assertSame(before, ShadowDialog.getLatestDialog())
        idle(500)
        manager.onStart()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing && AppOpenManager.isShowingAd)
        ad.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppOpenManager.isShowingAd)
        // Dismissal clears the showing flag and drops the used ad.
        assertNull(manager.appOpenAd)
    }

    @Test
    fun updateFlowStartsAndIsAskedAgainWhenDeclined() {
        val updates = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        // Offers version code 2 as an immediate update, so starting the activity opens the
        // immediate flow.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        val activity = start(updates).get()
        assertTrue(updates.isImmediateFlowVisible)
        updates.userRejectsUpdate()
        // The rejection is delivered as RESULT_CANCELED for request code 63, which the activity
        // must treat as the update flow's result and answer with the update-required dialog.
        shadowOf(activity).callOnActivityResult(63, Activity.RESULT_CANCELED, null)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.update_required_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
        // Its positive button starts the immediate flow again.
        assertTrue(updates.isImmediateFlowVisible)
    }
}
