// Stand-in for In-App Messaging's RateLimiterClient: the stored counters, where they are written, new counters.
package oa;

import java.util.Collections;

import io.reactivex.Completable;

public class d1_2 {
    /** No counters at all. */
    public static final b1_2 d = new b1_2(Collections.emptyMap());

    public final Storage a;
    /** The counters last written. */
    public volatile b1_2 cache = d;

    public d1_2(Storage storage) {
        this.a = storage;
    }

    /** A counter at zero that starts now. */
    public a1 c() {
        return new a1(0, System.currentTimeMillis());
    }

    /** Where the counters are kept. */
    public interface Storage {
        Completable b(b1_2 limits);
    }
}
