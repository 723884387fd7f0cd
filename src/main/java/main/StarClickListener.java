package main;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature;

/**
 * The 4-star click on a Disconnect_Feature (kind 0, the only kind used): stores is_btn_clicked, fills
 * 4 stars and thanks the user, like the app.prefs rating listeners do for stars 1 to 3.
 */
public final class StarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StarClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        rate((Disconnect_Feature) target, 4);
    }

    /** Stores is_btn_clicked, fills the first {@code filled} stars and thanks the user. */
    static void rate(Disconnect_Feature disconnect, int filled) {
        SharedPreferences prefs = disconnect.sharedPreferences;
        if (prefs != null) {
            prefs.edit().putBoolean("is_btn_clicked", true).apply();
        }
        ImageView[] stars = {disconnect.star1, disconnect.star2, disconnect.star3, disconnect.star4, disconnect.star5};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < filled ? R.drawable.rate_ic_yellow_selected : R.drawable.rate_ic_star_yellow);
        }
        Toast.makeText(disconnect, "Thanks For Your Rating", Toast.LENGTH_SHORT).show();
    }
}
