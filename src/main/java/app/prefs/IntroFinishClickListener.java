/*
 * Click listener that either toggles a switch preference or ends the intro flow, depending on its
 * kind code. In the intro case the fragment's readyToFinish flag chooses between launching the
 * main activity and closing the intro, or advancing to the next intro step.
 */
package app.prefs;

import android.content.Intent;
import android.view.View;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.IntroActivity;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.MainActivity;

import app.allowedapps.IntroFinishFragment;
import util.Preconditions;

/**
 * kind 0 toggles a SwitchPreferenceCompat when its change listener allows. Any other kind treats target as an
 * IntroFinishFragment.
 */
public final class IntroFinishClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IntroFinishClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                var sw = (SwitchPreferenceCompat) target;
                if (sw.callChangeListener(!sw.isChecked())) sw.setChecked(!sw.isChecked());
                return;
            default: {
                var fragment = (IntroFinishFragment) target;
                Preconditions.checkNotNullParameter(fragment, "this$0");
                // The button is disabled before either path runs so repeat taps cannot launch
                // twice; nothing here enables it again.
                v.setEnabled(false);
                if (fragment.readyToFinish) {
                    // The main activity is started with first_run set to true before the intro
                    // activity finishes.
                    var intent = new Intent(fragment.requireContext(), MainActivity.class);
                    intent.putExtra("first_run", true);
                    fragment.startActivity(intent);
                    var activity = (IntroActivity) fragment.getBoundActivity();
                    // With no bound activity the main activity is still started; only the finish
                    // call is skipped.
                    if (activity != null)
                        activity.finish();
                } else {
                    fragment.continueIntro();
                }
            }
        }
    }
}
