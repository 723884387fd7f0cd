// Stand-in for the UMP consent SDK's request executor holder (obfuscated h6.z0_2): c runs the consent-info update;
// with no server to ask, it runs on the main thread.
package h6;

import java.util.concurrent.Executor;

public final class z0_2 {
    public final Executor c = command -> k0_2.a.post(command);
}
