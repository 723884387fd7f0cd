// Stand-in for the ad SDK's remote rewarded ad listener proxy.
package ads.listener;

import android.os.IBinder;

public class RewardedListenerStub extends RemoteProxy {
    public RewardedListenerStub(IBinder remote) {
        super(remote, "ads.listener.RewardedListenerStub");
    }
}
