// Stand-in for the ad SDK's internal call that hands an app event to a full-screen listener.
package ads.listener;

public final class AppEventCallback implements ResultCallback<FullScreenListenerStub> {
    public final AppEventData appEventData;
    public final int kind;

    public AppEventCallback(AppEventData appEventData, int kind) {
        this.appEventData = appEventData;
        this.kind = kind;
    }

    @Override
    public void accept(FullScreenListenerStub listener) throws android.os.RemoteException {
        listener.onFullScreenAppEvent(appEventData);
    }
}
