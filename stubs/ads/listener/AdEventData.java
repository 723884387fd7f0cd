// Stand-in for the ad SDK's internal ad event: its code.
package ads.listener;

public class AdEventData {
    public final int code;

    public AdEventData(int code) {
        this.code = code;
    }
}
