/*
 * Single click listener class whose behaviour is picked by the kind code stored at construction.
 * onClick casts target according to that code, so a target whose type does not match its kind
 * fails with ClassCastException at click time, not when the listener is built.
 */
package app.prefs;

import android.view.View;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import app.allowedapps.BackNavigationFragment;
import util.Preconditions;

/**
 * kind 0 forwards the click to SwitchPreferenceCompat.performClick. Any other kind treats target as a
 * BackNavigationFragment.
 */
public final class BackPressClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackPressClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((SwitchPreferenceCompat) target).performClick();
                return;
            default: {
                var fragment = (BackNavigationFragment) target;
                Preconditions.checkNotNullParameter(fragment, "this$0");
                var activity = fragment.getBoundActivity();
                // When getBoundActivity returns null the click is dropped; otherwise the activity
                // handles it as a back press.
                if (activity != null)
                    activity.onBackPressed();
            }
        }
    }
}
