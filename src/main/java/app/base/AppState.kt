package app.base

object AppState {
    /** Set when the user asks for the disconnect, so the screen shows no error for it. */
    @JvmField
    var disconnectedByUser = false
}
