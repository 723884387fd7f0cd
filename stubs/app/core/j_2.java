// Stand-in for the datatransport runtime's PersistedEvent under the names app.core's lambdas use: it is one.
package app.core;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

public abstract class j_2 extends PersistedEvent {
    public final EventInternal a() {
        return getEvent();
    }

    public final long b() {
        return getId();
    }

    public final TransportContext c() {
        return getTransportContext();
    }
}
