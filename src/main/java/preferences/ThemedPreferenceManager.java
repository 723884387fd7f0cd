package preferences;

import android.content.Context;

import androidx.preference.PreferenceManagerFix;

/**
 * The preference manager BasePreferenceFragment puts in place, built on the preference-themed
 * context: preferencex's PreferenceManagerFix.
 */
public class ThemedPreferenceManager extends PreferenceManagerFix {

    public ThemedPreferenceManager(Context context) {
        super(context);
    }
}
