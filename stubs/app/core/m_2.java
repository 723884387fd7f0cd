// Stand-in for the datatransport event store's lambda that reads rows of the events table into events.
package app.core;

import android.database.Cursor;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.util.List;

public final class m_2 implements x_2.b_2<Cursor, Object> {
    public final x_2 store;
    public final List<PersistedEvent> events;
    public final TransportContext context;
    public final int kind;

    public m_2(x_2 store, List<PersistedEvent> events, TransportContext context, int kind) {
        this.store = store;
        this.events = events;
        this.context = context;
        this.kind = kind;
    }

    /** Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline. */
    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            Encoding encoding = cursor.isNull(4) ? x_2.A : Encoding.of(cursor.getString(4));
            // Column 7 (inline) is never read and the payload always comes from column 5, while
            // the datatransport store loads a non-inline event's payload from its event_payloads
            // table.
            EventInternal.Builder event = EventInternal.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                    .setEncodedPayload(new EncodedPayload(encoding, cursor.getBlob(5)));
            if (!cursor.isNull(6)) {
                event.setCode(cursor.getInt(6));
            }
            events.add(PersistedEvent.create(cursor.getLong(0), context, event.build()));
        }
        return null;
    }
}
