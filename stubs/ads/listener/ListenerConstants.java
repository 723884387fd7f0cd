// Stand-in for the ad SDK's internal listener constants.
package ads.listener;

public final class ListenerConstants {
    /** Set in the static block, so reading it loads this class. */
    public static final int FLAGS;

    static {
        FLAGS = 0;
    }
}
