/*
 * Robolectric tests of the first-run flow. The package's launch intent resolves to IntroActivity,
 * and tapping the agree label on its first step replaces that step with the finishing step. On the
 * finishing step, the first tap of next only stores the connect-enabled flag and keeps the button
 * enabled. A second tap starts MainActivity with first_run set and finishes the intro.
 */
package app.allowedapps

import android.content.Intent
import android.os.Looper
import app.vpn.support.AppPreferences
import databinding.IntroFragmentBinding
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.IntroActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun appOpensOnTheIntroWhoseAgreeControlShowsTheNextScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Resolved from the manifest's launcher entry; the !! fails the test if the package
        // declares none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val intro = Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
        assertEquals(IntroActivity::class.java.name, launch.component!!.className)

        val first = intro.supportFragmentManager.fragments.single() as IntroFragment
        (first.binding as IntroFragmentBinding).agreeLabel.performClick()
        idle()
        // single() also proves that the first step was replaced and not stacked under the new one.
        assertTrue(intro.supportFragmentManager.fragments.single() is IntroFinishFragment)
    }

    @Test
    fun continuingStoresTheAgreementAndTheFinishingStepOpensTheMainScreen() {
        val controller = Robolectric.buildActivity(IntroActivity::class.java).setup()
        val step = IntroFinishFragment()
        controller.get().showFragment(step)
        idle()
        // Removes the flag after setup so that it is the first click that sets it.
        AppPreferences.preferences.edit().remove(AppPreferences.connectEnabledKey).commit()

        step.binding.next.performClick()
        assertTrue(AppPreferences.preferences.getBoolean(AppPreferences.connectEnabledKey, false))
        assertTrue(step.binding.next.isEnabled)
        // After the first click no activity has been started and the intro is still open, which
        // leaves room for the second tap.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertFalse(controller.get().isFinishing)

        step.binding.next.performClick()
        val started: Intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("first_run", false))
        assertTrue(controller.get().isFinishing)
    }
}
