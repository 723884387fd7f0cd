package app.main

import kotlinx.coroutines.CoroutineScope

/**
 * The block MainActivity launches after re-reading the notification count. It has no body, so it
 * returns at once without suspending or producing a count; [completion] is not used.
 */
fun NotificationsCountCoroutine(completion: Any?): suspend CoroutineScope.() -> Unit = {
    // Intentionally does nothing.
}
