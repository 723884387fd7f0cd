// Stand-in for In-App Messaging's rate limiter lambda that keeps the counters just written in memory.
package oa;

import io.reactivex.functions.Action;

public final class r_2 implements Action {
    public final d1_2 client;
    public final b1_2 limits;
    public final int kind;

    public r_2(d1_2 client, b1_2 limits, int kind) {
        this.client = client;
        this.limits = limits;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.cache = limits;
    }
}
