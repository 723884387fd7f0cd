// Stand-in for the ad SDK's logger: the same client logger as c5.a1, under the names ads.listener calls.
package logging;

import c5.a1;

public final class AdLog {

    public static void error(String message, Throwable t) {
        a1.h(message, t);
    }

    public static void warn(String message, Throwable t) {
        a1.k(message, t);
    }

    public static void logWarning(String message, Throwable t) {
        a1.l(message, t);
    }
}
