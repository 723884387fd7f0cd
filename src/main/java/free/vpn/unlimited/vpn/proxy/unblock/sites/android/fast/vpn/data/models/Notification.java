package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A received push message, stored in the notifications table. */
@Entity(tableName = "notifications")
public class Notification {
    /**
     * With autoGenerate, a value of 0 counts as unset, so a new Notification left at 0 gets the
     * next id from Room, which NotificationDao.insert returns.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    @Nullable
    private String title;
    @Nullable
    private String body;
    /** Epoch milliseconds. */
    private long receiveTime;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    @Nullable
    public String getTitle() { return title; }
    public void setTitle(@Nullable String title) { this.title = title; }
    @Nullable
    public String getBody() { return body; }
    public void setBody(@Nullable String body) { this.body = body; }
    public long getReceiveTime() { return receiveTime; }
    public void setReceiveTime(long receiveTime) { this.receiveTime = receiveTime; }
}
