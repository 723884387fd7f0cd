package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.notification.ServerDao;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Notification;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server;

/** The app's database: the servers fetched from the backend and the received push messages. */
@Database(entities = {Server.class, Notification.class}, version = 1, exportSchema = false)
public abstract class AppDB extends RoomDatabase {
    private static volatile AppDB instance;

    public abstract ServerDao serverDao();

    public abstract NotificationDao notificationDao();

    /** The context is needed only on the first call, which opens the database. */
    @NonNull
    public static AppDB getInstance(@Nullable Context context) {
        if (instance == null) {
            synchronized (AppDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDB.class, "app_db").build();
                }
            }
        }
        return instance;
    }
}
