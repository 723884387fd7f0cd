/*
 * Feeds RemoteMessages to a created Messaging service. A message with both title and body must be
 * stored in the notification table and posted under NotificationHelper.MESSAGE_TAG with its row
 * id, while a message missing either is dropped. freshDatabase clears the AppDB singleton before
 * each test, storedCount reads the row count on an IO thread, and waitFor idles the main looper
 * while storage happens on another thread.
 */
package push

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import app.strings.EncodedStrings
import app.vpn.support.NotificationHelper
import com.google.firebase.messaging.RemoteMessage
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db.AppDB
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.Messaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import shell.bindVpnServiceForRobolectric

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun freshDatabase() {
        // The database singleton outlives an earlier test's application.
        AppDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun storedCount() = runBlocking(Dispatchers.IO) { AppDB.getInstance(context).notificationDao().count() }

    private fun receive(title: String?, body: String?) {
        Robolectric.buildService(Messaging::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            // gcm.n.e set to "1" makes RemoteMessage treat the bundle as a notification.
            // gcm.n.title and gcm.n.body are the keys its title and body are read from.
            putString("gcm.n.e", "1")
            // A null title or body leaves its key out entirely rather than storing a null value.
            title?.let { putString("gcm.n.title", it) }
            body?.let { putString("gcm.n.body", it) }
        }))
    }

    /** Runs the main looper while the message is stored on another thread. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds of 50 ms, about five seconds. On timeout it returns without failing, so
        // the assertions that follow decide the result.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aMessageIsStoredAndShownUnderItsRowId_andTheResumedMainScreenHearsOfIt() {
        bindVpnServiceForRobolectric()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drops the start-up log output so the check below sees only what followed the message.
        ShadowLog.clear()

        receive("Weekend offer", "Faster servers are here")
        // The first insert into the fresh database gets row id 1, so the notification is looked up
        // under id 1.
        waitFor { notifications.getNotification(NotificationHelper.MESSAGE_TAG, 1) != null }

        assertEquals(1, storedCount())
        val shown = shadowOf(notifications.getNotification(NotificationHelper.MESSAGE_TAG, 1))
        assertEquals("Weekend offer", shown.contentTitle)
        assertEquals("Faster servers are here", shown.contentText)
        // MainActivity's receiver logs each broadcast it gets before re-reading the count.
        val heard = EncodedStrings.decode(-102534812425422L)
        assertTrue(ShadowLog.getLogsForTag("VPN").any { it.msg == heard })
    }

    @Test
    fun aMessageWithoutTitleOrBodyStoresAndShowsNothing() {
        receive("Title only", null)
        receive(null, "Body only")
        // A condition that never holds runs the full five seconds, giving any stray storage time
        // to happen before checking that none did.
        waitFor { false }
        assertEquals(0, storedCount())
        assertEquals(0, notifications.allNotifications.size)
    }
}
