// Stand-in for the datatransport runtime's AutoValue_PersistedEvent: a stored event with its id and context.
package app.core;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class b_2 extends j_2 {
    private final long id;
    private final TransportContext context;
    private final EventInternal event;

    public b_2(long id, TransportContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return context;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }
}
