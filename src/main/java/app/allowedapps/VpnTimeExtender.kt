package app.allowedapps

import java.util.concurrent.TimeUnit

class VpnTimeExtender(@JvmField val owner: MainFragment) : () -> Unit {

    // Moves the timer window 30 minutes forward unless the user is subscribed.
    override fun invoke() {
        val service = owner.vpnService
        if (service != null) {
            val state = service.statusTimer
            if (!state.isSubscribed) {
                // Both ends move by 1,800,000 ms, so the window length stays unchanged.
                state.stopInTs += TimeUnit.MINUTES.toMillis(30)
                state.startTs += TimeUnit.MINUTES.toMillis(30)
            }
        }
    }
}
