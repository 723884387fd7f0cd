// Stand-in for In-App Messaging's RateLimitProto.RateLimit: the counters kept for each limiter key.
package oa;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class b1_2 {
    public final Map<String, a1> limits;

    public b1_2(Map<String, a1> limits) {
        this.limits = Collections.unmodifiableMap(new HashMap<>(limits));
    }

    /** The counter of key, or fallback when there is none. */
    public a1 I(String key, a1 fallback) {
        a1 counter = limits.get(key);
        return counter != null ? counter : fallback;
    }
}
