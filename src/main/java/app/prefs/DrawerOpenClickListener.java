/*
 * Click listener whose single kind code selects between toggling a switch preference and opening
 * the main activity's navigation drawer. The target is cast when the click arrives, so a kind
 * paired with the wrong target type throws ClassCastException then.
 */
package app.prefs;

import android.view.Gravity;
import android.view.View;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity;

import app.strings.EncodedStrings;
import util.Preconditions;

/**
 * kind 0 toggles a SwitchPreferenceCompat when its change listener allows. Any other kind treats target as a
 * MainActivity.
 */
public final class DrawerOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DrawerOpenClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                var sw = (SwitchPreferenceCompat) target;
                // The proposed value is the inverse of the current state. A change listener that
                // returns false leaves the switch as it was.
                if (sw.callChangeListener(!sw.isChecked())) sw.setChecked(!sw.isChecked());
                return;
            default: {
                var activity = (MainActivity) target;
                Preconditions.checkNotNullParameter(activity, EncodedStrings.decode(-98570557611214L));
                var binding = activity.getViewBinding();
                // Opens from the start edge with animation, through the drawer held in the
                // activity's view binding.
                binding.drawer.openDrawer(Gravity.START, true);
            }
        }
    }
}
