package status;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection-status hub: the last reported state and level, the listeners told of each new
 * state, and the byte counts handed to the byte-count listeners.
 */
public final class ReadinessCheck {
    public static volatile ConnectionLevel currentLevel = ConnectionLevel.LEVEL_DISCONNECTED;
    public static volatile String status = "";
    public static String message = "";
    public static int resId;

    /** Callers add and remove under the class lock. */
    public static final List<StateListener> stateListeners = new ArrayList<>();
    public static final List<ByteCountListener> byteCountListeners = new ArrayList<>();

    /** The last two byte counts, so a listener can be given the difference. */
    public static Traffic current = new Traffic(0, 0);
    public static Traffic previous = new Traffic(0, 0);

    private ReadinessCheck() {
    }

    public static boolean isConnected() {
        return currentLevel == ConnectionLevel.LEVEL_CONNECTED;
    }

    /** True from the start of a session until it ends or waits for the user. */
    public static boolean isActive() {
        ConnectionLevel level = currentLevel;
        return level != ConnectionLevel.LEVEL_DISCONNECTED && level != ConnectionLevel.LEVEL_AUTH_FAILED
                && level != ConnectionLevel.LEVEL_CERT_OUTDATED && level != ConnectionLevel.LEVEL_WAITING_FOR_USER_INPUT;
    }

    /** Registers the listener and tells it the current state at once. */
    public static synchronized void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
            listener.updateState(status, message, resId, currentLevel, null);
        }
    }

    public static void report(String state, String msg, int stateResId, ConnectionLevel level) {
        List<StateListener> listeners;
        synchronized (ReadinessCheck.class) {
            currentLevel = level;
            status = state;
            message = msg;
            resId = stateResId;
            listeners = new ArrayList<>(stateListeners);
        }
        for (StateListener listener : listeners) {
            listener.updateState(state, msg, stateResId, level, null);
        }
    }

    public static void updateByteCount(long in, long out) {
        List<ByteCountListener> listeners;
        Traffic last;
        synchronized (ReadinessCheck.class) {
            last = current;
            previous = last;
            current = new Traffic(in, out);
            listeners = new ArrayList<>(byteCountListeners);
        }
        for (ByteCountListener listener : listeners) {
            listener.updateByteCount(in, out, Math.max(0, in - last.bytesIn), Math.max(0, out - last.bytesOut));
        }
    }

    public static final class Traffic {
        public final long bytesIn;
        public final long bytesOut;

        public Traffic(long bytesIn, long bytesOut) {
            this.bytesIn = bytesIn;
            this.bytesOut = bytesOut;
        }
    }

    public interface StateListener {
        void updateState(String state, String message, int resId, ConnectionLevel level, Intent intent);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }
}
