// Stand-in for In-App Messaging's rate limiter lambda that keeps a counter only while its time has not run out.
package f9;

import io.reactivex.functions.Predicate;

import oa.a1;
import oa.d1_2;

public final class s_2 implements Predicate<a1> {
    public final d1_2 client;
    public final sa.m_2 limit;

    public s_2(d1_2 client, sa.m_2 limit) {
        this.client = client;
        this.limit = limit;
    }

    @Override
    public boolean test(a1 counter) {
        return System.currentTimeMillis() - counter.startTimeEpoch <= limit.timeToLiveMillis;
    }
}
