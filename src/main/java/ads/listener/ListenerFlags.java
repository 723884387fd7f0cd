package ads.listener;

public final class ListenerFlags {

    /**
     * Assigned in the static block, so NONE is not a compile-time constant, and reading it loads
     * this class.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // Reading the field makes sure ListenerConstants is initialized.
        int flags = ListenerConstants.FLAGS;
    }
}
