// Stand-in for the datatransport runtime's SQLiteEventStore (the members app.core's lambdas call are not
// public there): an event store over SQLite with the events, event_metadata, transport_contexts and
// log_event_dropped tables.
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public class x_2 {
    /** The encoding of a payload stored without one. */
    public static final Encoding A = Encoding.of("proto");

    public final SQLiteDatabase db;
    public final Config y_3;

    public x_2(SQLiteDatabase db, int loadBatchSize) {
        this.db = db;
        this.y_3 = new Config(loadBatchSize);
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, inline BOOLEAN NOT NULL DEFAULT 1, num_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    /** The stored id of the transport context, or null when it was never stored. */
    public Long v(SQLiteDatabase db, TransportContext context) {
        String backend = context.getBackendName();
        String priority = String.valueOf(context.getPriority().ordinal());
        byte[] extras = context.getExtras();
        Cursor cursor = extras == null
                ? db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? AND priority = ? AND extras IS NULL", new String[]{backend, priority}, null, null, null)
                : db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? AND priority = ? AND extras = ?", new String[]{backend, priority, Base64.encodeToString(extras, Base64.DEFAULT)}, null, null, null);
        return o0(cursor, c -> c.moveToNext() ? c.getLong(0) : null);
    }

    /** Adds count to the events of logSource dropped for reason. */
    public void l(long count, LogEventDropped.Reason reason, String logSource) {
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)", new Object[]{logSource, reason.getNumber()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.getNumber()});
    }

    /** Applies fn to the cursor and closes it. */
    public static <T> T o0(Cursor cursor, b_2<Cursor, T> fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface b_2<T, U> {
        U apply(T input);
    }

    /** One metadata entry of an event. */
    public static final class c_2 {
        public final String a;
        public final String b;

        public c_2(String key, String value, Object unused) {
            this.a = key;
            this.b = value;
        }
    }

    public static final class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        /** The most events one load returns. */
        public int c() {
            return loadBatchSize;
        }
    }
}
