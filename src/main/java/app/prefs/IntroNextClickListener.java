package app.prefs;

import android.view.View;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.IntroActivity;

import app.allowedapps.IntroFragment;
import app.allowedapps.IntroFinishFragment;
import util.Preconditions;

/**
 * kind 0 forwards the click to SwitchPreferenceCompat.performClick. Any other kind treats target as an
 * IntroFragment.
 */
public final class IntroNextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IntroNextClickListener(Object target, int kind) {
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
                var fragment = (IntroFragment) target;
                // A null fragment throws here. With no activity the click is ignored; otherwise a
                // new IntroFinishFragment is shown.
                Preconditions.checkNotNullParameter(fragment, "this$0");
                var activity = (IntroActivity) fragment.getBoundActivity();
                if (activity != null)
                    activity.showFragment(new IntroFinishFragment());
            }
        }
    }
}
