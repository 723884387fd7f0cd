// Stand-in for the ad SDK's remote reward listener proxy.
package ads.listener;

import android.os.IBinder;

public class RewardListenerStub extends RemoteProxy {
    public RewardListenerStub(IBinder remote) {
        super(remote, "ads.listener.RewardListenerStub");
    }
}
