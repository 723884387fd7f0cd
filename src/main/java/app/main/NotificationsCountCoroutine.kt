package app.main

/**
 * Has no body, so it returns at once without suspending or producing a count.
 */
suspend fun NotificationsCountCoroutine() {
    // Intentionally does nothing.
}
