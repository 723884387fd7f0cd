// Stand-in for the ad SDK's internal call that tells a full-screen listener the ad started.
package ads.listener;

public final class AdStartedCallback implements ResultCallback<FullScreenListenerStub> {
    public static final AdStartedCallback INSTANCE = new AdStartedCallback();

    @Override
    public void accept(FullScreenListenerStub listener) throws android.os.RemoteException {
        listener.onFullScreenStarted();
    }
}
