package base

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R
import id.App

object DeviceConfig {
    /** True on screens of 600 dp and wider (values-sw600dp), where home and servers show side by side. */
    val isTablet: Boolean
        get() = App.instance.resources.getBoolean(R.bool.is_tablet)
}
