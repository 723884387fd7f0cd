// Stand-in for In-App Messaging's RateLimit model: a limiter key, how many hits and for how long.
package sa;

public final class m_2 {
    public final String limiterKey;
    public final long limit;
    public final long timeToLiveMillis;

    public m_2(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public String b() {
        return limiterKey;
    }
}
