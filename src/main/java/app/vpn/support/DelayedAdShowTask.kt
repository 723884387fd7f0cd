package app.vpn.support

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.helpers.AdsManager
import base.BaseActivity
import kb.BannerAdRunnable

class DelayedAdShowTask(
    private val manager: AdsManager,
    private val callback: BaseActivity<out ViewBinding>,
    private val layout: FrameLayout
) : u4.c_2() {

    /**
     * On failure, retries after 10000 ms by posting BannerAdRunnable to the main looper with the
     * same manager, activity and layout.
     */
    override fun c(error: u4.k_2) {
        Handler(Looper.getMainLooper()).postDelayed(
            BannerAdRunnable(
                this.manager, this.callback, this.layout, 2
            ), 10000
        )
    }
}
