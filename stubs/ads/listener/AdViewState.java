// Stand-in for the ad SDK's internal state of an ad view: its response holder and remote ad manager.
package ads.listener;

import adevents.ResponseHolder;

public class AdViewState {
    public final ResponseHolder responseHolder = new ResponseHolder();
    public RemoteAdManager remoteManager;
}
