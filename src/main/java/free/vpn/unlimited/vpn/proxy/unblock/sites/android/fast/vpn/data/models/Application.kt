package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models

import android.graphics.drawable.Drawable

/** An installed app that uses the internet; [isActive] false means it is kept out of the VPN. */
class Application(val name: String, val packageName: String, val icon: Drawable) {
    var isActive = true
}
