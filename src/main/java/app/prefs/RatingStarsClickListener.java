/*
 * Listener with three kind-selected paths: a switch toggle guarded by its change listener, a
 * three-star rating on a Disconnect_Feature, or a connect action on a MainFragment. The rating
 * path marks the button as clicked in shared preferences, redraws all five stars so the result
 * shows even after an earlier rating, and confirms with a toast.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature;

import app.allowedapps.MainFragment;
import app.strings.EncodedStrings;
import util.Preconditions;

/**
 * kind 0 toggles a SwitchPreferenceCompat when its change listener allows. kind 1 updates the rating stars on a
 * Disconnect_Feature. Any other kind calls onConnectClicked on a MainFragment.
 */
public final class RatingStarsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RatingStarsClickListener(Object target, int kind) {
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
            case 1: {
                var disconnect = (Disconnect_Feature) target;
                SharedPreferences prefs = disconnect.sharedPreferences;
                // Null shared preferences only skip storing the flag; the images and toast below
                // are still applied.
                if (prefs != null) {
                    var editor = prefs.edit();
                    // Whether or not the key exists, two apply calls run in order and leave
                    // is_btn_clicked stored as true.
                    var alreadyClicked = disconnect.sharedPreferences.contains("is_btn_clicked");
                    if (alreadyClicked)
                        editor.remove("is_btn_clicked").apply();
                    editor.putBoolean("is_btn_clicked", true).apply();
                }

                var star1 = disconnect.star1;
                // Three-star result: stars one to three get the selected drawable and four and
                // five the plain one, so a lower earlier rating is overwritten.
                star1.setImageResource(R.drawable.rate_ic_yellow_selected);
                var star2 = disconnect.star2;
                star2.setImageResource(R.drawable.rate_ic_yellow_selected);
                var star3 = disconnect.star3;
                star3.setImageResource(R.drawable.rate_ic_yellow_selected);
                var star4 = disconnect.star4;
                star4.setImageResource(R.drawable.rate_ic_star_yellow);
                var star5 = disconnect.star5;
                star5.setImageResource(R.drawable.rate_ic_star_yellow);
                // Uses the Disconnect_Feature activity as the toast's context.
                Toast.makeText(disconnect, "Thanks For Your Rating", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                var fragment = (MainFragment) target;
                Preconditions.checkNotNullParameter(fragment, EncodedStrings.decode(-123356813876430L));
                // The same action as the default path of the other rating listeners.
                fragment.onConnectClicked();
            }
        }
    }
}
