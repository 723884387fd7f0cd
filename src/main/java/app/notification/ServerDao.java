package app.notification;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.data.models.Server;

/** Blocking queries: call them off the main thread. */
@Dao
public interface ServerDao {
    @Query("DELETE FROM servers")
    void deleteAll();

    /** A server already stored under the same id is replaced (pings are saved this way). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Server> servers);

    @Query("SELECT * FROM servers")
    List<Server> getAll();

    @Nullable
    @Query("SELECT * FROM servers WHERE id = :id")
    Server getById(int id);
}
