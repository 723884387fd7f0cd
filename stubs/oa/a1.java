// Stand-in for In-App Messaging's RateLimitProto.Counter: how many times a limit was hit since it started.
package oa;

public final class a1 {
    public final long value;
    public final long startTimeEpoch;

    public a1(long value, long startTimeEpoch) {
        this.value = value;
        this.startTimeEpoch = startTimeEpoch;
    }
}
