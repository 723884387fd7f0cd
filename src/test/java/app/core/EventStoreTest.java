/*
 * Robolectric tests over an in-memory SQLite database. The first test inserts rows into
 * transport_contexts, events and event_metadata and checks that EventQueryMapper type 0 loads only
 * the events of the matching context, in id order, with their payload, time and metadata. The
 * second checks BlobFileAdapter's two helpers. One concatenates the bytes column of every cursor
 * row, and the other reads a JSON object into a file record while rejecting one without contents.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.StringReader;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * Takes alternating column names and values and returns the new row id. Byte arrays are stored
     * as blobs and every other value as its string form.
     */
    private static long insert(SQLiteDatabase db, String table, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof byte[]) values.put((String) pairs[i], (byte[]) v); else values.put((String) pairs[i], String.valueOf(v));
        }
        return db.insertOrThrow(table, null, values);
    }

    private static long event(SQLiteDatabase db, long context, String payload) {
        // A fixed timestamp of 10 and uptime of 20 make the time assertions exact.
        return insert(db, "events", "context_id", context, "transport_name", "t", "timestamp_ms", 10, "uptime_ms", 20, "payload", payload.getBytes());
    }

    @Test
    public void type0LoadsTheContextsEventsWithTheirMetadata() {
        // create(null) opens an in-memory database, so nothing carries over between tests.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        x_2 store = new x_2(db, 10);
        TransportContext context = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();
        long contextId = insert(db, "transport_contexts", "backend_name", "cct", "priority", 0);
        long other = insert(db, "transport_contexts", "backend_name", "other", "priority", 0);
        long first = event(db, contextId, "one");
        // An event from another context, inserted between the two, must not appear in the result.
        event(db, other, "elsewhere");
        long second = event(db, contextId, "two");
        insert(db, "event_metadata", "event_id", first, "name", "k1", "value", "v1");
        insert(db, "event_metadata", "event_id", first, "name", "k2", "value", "v2");

        List<PersistedEvent> events = (List<PersistedEvent>) new EventQueryMapper(store, context, 0).apply(db);

        assertEquals(2, events.size());
        assertEquals(first, events.get(0).getId());
        assertEquals(second, events.get(1).getId());
        EventInternal loaded = events.get(0).getEvent();
        assertEquals("one", new String(loaded.getPayload()));
        assertEquals(10, loaded.getEventMillis());
        assertEquals("v1", loaded.get("k1"));
        assertEquals("v2", loaded.get("k2"));
        // Metadata comes only from event_metadata rows; the second event has none, so its map is
        // empty.
        assertTrue(events.get(1).getEvent().getMetadata().isEmpty());
        // Loaded events carry the caller's TransportContext object itself.
        assertSame(context, events.get(1).getTransportContext());

        TransportContext unknown = TransportContext.builder().setBackendName("none").setPriority(Priority.DEFAULT).build();
        // A context with no stored row gives an empty list, not an error.
        assertTrue(((List<?>) new EventQueryMapper(store, unknown, 0).apply(db)).isEmpty());
        db.close();
    }

    @Test
    public void blobFileAdapterJoinsBlobsAndReadsFiles() throws Exception {
        MatrixCursor cursor = new MatrixCursor(new String[]{"bytes"});
        cursor.addRow(new Object[]{new byte[]{1, 2, 3}});
        cursor.addRow(new Object[]{new byte[]{4, 5}});
        // Rows are joined in cursor order; a cursor without rows gives an empty array, not null.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, (byte[]) BlobFileAdapter.BLOB_CONCATENATOR.apply(cursor));
        assertEquals(0, ((byte[]) BlobFileAdapter.BLOB_CONCATENATOR.apply(new MatrixCursor(new String[]{"bytes"}))).length);

        // The unknown "extra" object is skipped, and the contents string is decoded into the bytes
        // compared with "hi".
        m9.f_2 file = (m9.f_2) BlobFileAdapter.JSON_FILE_READER.b(new JsonReader(new StringReader(
                "{\"filename\":\"a.txt\",\"extra\":{\"x\":[1]},\"contents\":\"aGk=\"}")));
        assertEquals("a.txt", file.filename);
        assertEquals("hi", new String(file.contents));
        // A missing contents field fails when the object is read, with a message naming the absent
        // property.
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> BlobFileAdapter.JSON_FILE_READER.b(new JsonReader(new StringReader("{\"filename\":\"a\"}"))));
        assertEquals("Missing required properties: contents", missing.getMessage());
    }
}
