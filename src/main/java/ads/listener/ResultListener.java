package ads.listener;

/**
 * Listener that receives an {@link AdResult}.
 */
public interface ResultListener {

    void onResult(AdResult result);
}
