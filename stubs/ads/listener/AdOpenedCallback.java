// Stand-in for the ad SDK's internal call that tells a full-screen listener the ad opened.
package ads.listener;

public final class AdOpenedCallback implements ResultCallback<FullScreenListenerStub> {
    public static final AdOpenedCallback INSTANCE = new AdOpenedCallback();

    @Override
    public void accept(FullScreenListenerStub listener) throws android.os.RemoteException {
        listener.onFullScreenOpened();
    }
}
