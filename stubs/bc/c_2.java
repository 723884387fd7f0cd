// Stand-in for In-App Messaging's CampaignProto.ThickContent: a campaign and its payload.
package bc;

public final class c_2 {
    /** Payload cases: 1 the vanilla payload, 2 the experimental one. */
    public final boolean isTestCampaign;
    public final int payloadCase;
    public final Payload vanilla;
    public final Payload experimental;

    public c_2(boolean isTestCampaign, int payloadCase, Payload vanilla, Payload experimental) {
        this.isTestCampaign = isTestCampaign;
        this.payloadCase = payloadCase;
        this.vanilla = vanilla;
        this.experimental = experimental;
    }

    public boolean J() {
        return isTestCampaign;
    }

    public int K() {
        return payloadCase;
    }

    /**
     * Gives the stored payload even when null; the protobuf getter gives the default instance
     * unless its case is set.
     */
    public Payload N() {
        return vanilla;
    }

    public Payload I() {
        return experimental;
    }

    public static final class Payload {
        public final String campaignId;

        public Payload(String campaignId) {
            this.campaignId = campaignId;
        }

        public String H() {
            return campaignId;
        }
    }
}
