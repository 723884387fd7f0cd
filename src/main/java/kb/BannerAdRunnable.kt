package kb

import android.widget.FrameLayout
import base.BaseActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager

/** Posted 10 s after a failed banner load: loads the banner into the same layout again, unless the activity is gone. Kind 2 is the only kind used. */
class BannerAdRunnable(
    private val manager: AdsManager,
    private val activity: BaseActivity<*>,
    private val layout: FrameLayout,
    val type: Int
) : Runnable {

    override fun run() {
        if (!activity.isDestroyed) manager.loadBanner(activity, layout)
    }
}
