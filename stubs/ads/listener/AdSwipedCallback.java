// Stand-in for the ad SDK's internal call that tells a listener the ad was swiped.
package ads.listener;

public final class AdSwipedCallback implements ResultCallback<BaseAdListener> {
    public static final AdSwipedCallback INSTANCE = new AdSwipedCallback();

    @Override
    public void accept(BaseAdListener listener) {
        listener.onAdSwiped();
    }
}
