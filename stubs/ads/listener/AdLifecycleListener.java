// Stand-in for the ad SDK's internal listener of an ad's life.
package ads.listener;

public interface AdLifecycleListener {
    void onStart(AdInfo info);

    void onVisibilityChanged(boolean visible);

    void onFinish();

    void onCancel(AdInfo info);

    void onError(AdInfo info);

    void onEnabledChanged(boolean enabled);
}
