// Stand-in for the ad SDK's internal call that tells a full-screen listener the user left the app.
package ads.listener;

public final class AdLeftAppCallback implements ResultCallback<FullScreenListenerStub> {
    public static final AdLeftAppCallback INSTANCE = new AdLeftAppCallback();

    @Override
    public void accept(FullScreenListenerStub listener) throws android.os.RemoteException {
        listener.onFullScreenLeftApp();
    }
}
