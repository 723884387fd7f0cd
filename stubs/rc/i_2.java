// Stand-in for the OpenVPN core's profile store: keeps the profiles in memory, by server id.
package rc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    private static i_2 instance;
    private final Map<Integer, k_2> profiles = new HashMap<>();

    public static synchronized i_2 a(Context context) {
        if (instance == null) instance = new i_2();
        return instance;
    }

    /** Stores the profile, replacing the one of the same server. */
    public synchronized void b(k_2 profile) {
        profiles.put(profile.x, profile);
    }

    public synchronized k_2 get(int serverId) {
        return profiles.get(serverId);
    }
}
