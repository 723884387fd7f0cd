// Stand-in for the UMP consent SDK's storage cleaner (obfuscated h6.h0_2): b = remove the given stored keys.
package h6;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class h0_2 {
    private h0_2() {
    }

    public static void b(Context context, Set<String> keys) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit();
        for (String key : keys) editor.remove(key);
        editor.apply();
    }
}
