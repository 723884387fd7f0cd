/*
 * Hooks by which BasePreferenceFragment passes a preference activity results and clicks it left
 * unhandled.
 */
package app.prefs;

import android.content.Intent;

import androidx.preference.Preference;

public interface PreferenceCallback {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onUnhandledPreferenceClick(BasePreferenceFragment fragment, Preference preference);

}
