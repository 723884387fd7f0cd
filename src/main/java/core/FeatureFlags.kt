package core

object FeatureFlags {
    /** Shows the IP card (original IP, new IP, devices) while connected. */
    @JvmField
    val cardEnabled = true
}
