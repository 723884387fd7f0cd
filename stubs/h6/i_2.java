// Stand-in for the UMP consent SDK's consent storage (obfuscated h6.i_2): b = the app's default SharedPreferences,
// where "consent_status" (0 unknown, 1 not required, 2 required, 3 obtained) is kept; c = other keys written.
package h6;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class i_2 {
    public final Context a;
    public final SharedPreferences b;
    public final Set<String> c = new HashSet<>();

    public i_2(Context app) {
        this.a = app;
        this.b = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
