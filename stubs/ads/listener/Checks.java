// Stand-in for the ad SDK's copy of Guava's Preconditions.checkState.
package ads.listener;

public final class Checks {
    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
