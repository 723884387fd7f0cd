// Stand-in for the ad SDK's internal configuration of an ad request: the client info.
package ads.listener;

public class AdRequestConfig {
    public final String clientInfo;

    public AdRequestConfig(String clientInfo) {
        this.clientInfo = clientInfo;
    }
}
