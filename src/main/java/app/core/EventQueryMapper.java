/*
 * Builds results for three callbacks from a target, an argument and a type. For type 0, apply
 * loads stored events for one transport context from SQLite, up to a row limit, and attaches each
 * event's metadata rows. Any other type builds an Observable that loads an item from a b1_2, falls
 * back to a default when the item is filtered out, maps it, and completes through an AdViewBinder
 * of type 2. run stores the argument into the target's d field.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import oa.a1;
import oa.b1_2;
import oa.d1_2;
import oa.q0_2;
import app.core.m_2;
import app.core.x_2;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableSwitchIfEmpty;

public final class EventQueryMapper implements x_2.b_2, Action, Function {


    /**
     * Cast per branch: an x_2 or d1_2 in apply, an oa.g_2 in run.
     */
    public final Object target;
    /**
     * Matches the target: the transport context, the sa.m_2 value or the cc.e_2 value.
     */
    public final Object argument;
    public final int type;


    @Override
    public Object apply(Object input) {
        switch (type) {
            case 0 :
                final x_2 eventStore = (x_2) target;
                final TransportContext query = (TransportContext) argument;

                SQLiteDatabase db = (SQLiteDatabase) input;
                List<PersistedEvent> eventRecords = new ArrayList<>();
                // A null context id means no events are queried, so the list stays empty.
                Long contextId = eventStore.v(db, query);
                if (contextId != null) {
                    // The row limit is the value of eventStore.y_3.c(). The rows are handed to an
                    // m_2 that is given eventRecords, the list read below.
                    x_2.o0(
                            db.query("events",
                                    new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                                    "context_id = ?",
                                    new String[]{contextId.toString()},
                                    null, null, null,
                                    String.valueOf(eventStore.y_3.c())),
                            new m_2(eventStore, eventRecords, query, 1));
                }

                // load the metadata of all found events in one query
                HashMap hashMap = new HashMap();
                // For events with ids 4, 7 and 9 the clause is "event_id IN (4,7,9)".
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < eventRecords.size(); i++) {
                    sb.append(eventRecords.get(i).getId());
                    if (i < eventRecords.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
                try {
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // Rows are grouped by event id into one set per event. The keys are boxed
                        // longs, matching the boxed getId() used in the lookup below.
                        Set set = (Set) hashMap.get(eventId);
                        if (set == null) {
                            set = new HashSet();
                            hashMap.put(eventId, set);
                        }

                        set.add(new x_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading a row throws.
                    cursor.close();
                }

                // rebuild each event that has metadata with that metadata attached
                ListIterator<PersistedEvent> listIterator = eventRecords.listIterator();
                while (listIterator.hasNext()) {
                    PersistedEvent next = listIterator.next();
                    if (hashMap.containsKey(next.getId())) {
                        EventInternal.Builder eventBuilder = next.getEvent().toBuilder();
                        for (x_2.c_2 eventMetadata : (Set<x_2.c_2>) hashMap.get(next.getId())) {
                            eventBuilder.addMetadata(eventMetadata.a, eventMetadata.b);
                        }
                        // set replaces the element in place, keeping the query's order; events
                        // with no metadata rows are left as they were.
                        listIterator.set(PersistedEvent.create(next.getId(), next.getTransportContext(), eventBuilder.build()));
                    }
                }

                return eventRecords;

            default:
                final d1_2 adRepository = (d1_2) target;
                final sa.m_2 m = (sa.m_2) argument;
                b1_2 db2 = (b1_2) input;
                // adRepository.c() is called here and again below; both calls happen while the
                // chain is built, not when it is subscribed.
                a1 map_adRequest = db2.I(m.b(), adRepository.c());
                Objects.requireNonNull(map_adRequest, "The item is null");
                ObservableJust j_obs = new ObservableJust<>(map_adRequest);

                f9.s_2 itemMapper = new f9.s_2(adRepository, m);
                // f9.s_2 decides whether the loaded item is kept; if it drops the item,
                // switchIfEmpty emits the second adRepository.c() value instead.
                ObservableFilter concatx = new ObservableFilter<>(j_obs, itemMapper);
                a1 create1 = adRepository.c();
                ObservableJust singles_just = new ObservableJust<>(create1);
                ObservableSwitchIfEmpty concat = new ObservableSwitchIfEmpty<>(concatx, singles_just);
                q0_2 q0 = new q0_2(db2, m);
                // q0_2 maps the item using db2 and m; its result reaches AdViewBinder's default
                // branch, which casts it to b1_2.
                ObservableMap map = new ObservableMap<>(concat, q0);
                AdViewBinder binder = new AdViewBinder(adRepository, 2);
                // delayErrors is false, so the first error from a mapped completable ends the
                // stream.
                ObservableFlatMapCompletableCompletable fillRetry = new ObservableFlatMapCompletableCompletable<>(map, binder, false);
                return fillRetry;
        }
    }

    @Override
	public void run() {
        oa.g_2 r = (oa.g_2) this.target;
        cc.e_2 t = (cc.e_2) this.argument;
        // Only assigns the argument to r.d; it has no other effect.
        r.d = t;
    }

    public EventQueryMapper(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }
}
