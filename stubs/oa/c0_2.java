// Stand-in for In-App Messaging's ImpressionStorageClient: the campaigns already shown.
package oa;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Maybe;

public class c0_2 {
    public final List<Impression> impressions = new CopyOnWriteArrayList<>();

    /** All impressions stored. */
    public Maybe<c0_2> a() {
        // Emits this in-memory object at once, while the real client reads stored impressions from
        // disk.
        return Maybe.just(this);
    }

    public static final class Impression {
        public final String campaignId;
        public final long timestamp;

        public Impression(String campaignId, long timestamp) {
            this.campaignId = campaignId;
            this.timestamp = timestamp;
        }
    }
}
