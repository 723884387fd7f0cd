/*
 * Polls on a background thread, posting UiRunnable(owner, 1) to the bound MainActivity's UI thread
 * about once a second until interrupted, disconnected, or the fragment has no activity.
 */
package app.allowedapps

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import status.ReadinessCheck
import ui.UiRunnable

class UiRefreshThread(@JvmField val owner: MainFragment) : Thread() {

    override fun run() {
        // All three conditions are re-checked only once per pass, before the one-second sleep.
        while (!this.isInterrupted && ReadinessCheck.isConnected() && owner.boundActivity != null) {
            try {
                sleep(1000)
                (owner.boundActivity as MainActivity?)!!.runOnUiThread(UiRunnable(owner, 1))
            } catch (e: InterruptedException) {
                e.printStackTrace()
                // sleep() clears the interrupt flag; restore it so the loop ends
                interrupt()
            }
        }
    }
}
