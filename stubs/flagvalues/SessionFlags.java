// Stand-in for the ad SDK's internal session flags: supplier gives the flag read.
package flagvalues;

import java.util.function.Supplier;

public final class SessionFlags {
    public static final SessionFlags INSTANCE = new SessionFlags();

    public final Supplier<SessionFlagValues> supplier = () -> new SessionFlagValues("session_flag", Boolean.FALSE);
}
