// Stand-in for In-App Messaging's rate limiter lambda that counts one more hit of a limit.
package oa;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Function;

public final class q0_2 implements Function<a1, b1_2> {
    public final b1_2 stored;
    public final sa.m_2 limit;

    public q0_2(b1_2 stored, sa.m_2 limit) {
        this.stored = stored;
        this.limit = limit;
    }

    /** The stored counters with the limit's counter one higher. */
    @Override
    public b1_2 apply(a1 counter) {
        Map<String, a1> limits = new HashMap<>(stored.limits);
        limits.put(limit.b(), new a1(counter.value + 1, counter.startTimeEpoch));
        return new b1_2(limits);
    }
}
