/*
 * Room data-access interface for the notifications table. insert adds one message and returns its
 * new row id, and count returns how many rows the table holds.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Notification;

@Dao
public interface NotificationDao {
    /** Returns the new row's id. */
    @Insert
    long insert(Notification notification);

    @Query("SELECT COUNT(*) FROM notifications")
    int count();
}
