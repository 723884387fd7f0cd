/*
 * Click listener with three kind-selected paths: forwarding a click to a switch preference, a
 * two-star rating on a Disconnect_Feature, or a disconnect request on a MainFragment. The
 * disconnect path logs the current readiness status and the service's reconnecting flag. It acts
 * only if the tunnel counts as connected or the service is reconnecting. After that the fragment's
 * onDisconnectRequested runs and the status views are switched over.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.takisoft.preferencex.SwitchPreferenceCompat;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.activities.Disconnect_Feature;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.services.VPNService;

import app.allowedapps.MainFragment;
import app.strings.EncodedStrings;
import status.ReadinessCheck;
import databinding.VpnStatusBinding;
import logging.AppLog;
import util.Preconditions;

/**
 * kind 0 forwards the click to SwitchPreferenceCompat.performClick. kind 1 updates the rating stars on a
 * Disconnect_Feature. Any other kind handles a disconnect request on a MainFragment.
 */
public final class RatingVpnClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RatingVpnClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SwitchPreferenceCompat) target).performClick();
                return;
            case 1: {
                var disconnect = (Disconnect_Feature) target;
                SharedPreferences prefs = disconnect.sharedPreferences;
                // With no shared preferences the flag is not stored, but the stars still change.
                if (prefs != null) {
                    var editor = prefs.edit();
                    var alreadyClicked = disconnect.sharedPreferences.contains("is_btn_clicked");
                    if (alreadyClicked)
                        editor.remove("is_btn_clicked").apply();
                    editor.putBoolean("is_btn_clicked", true).apply();
                }

                var star1 = disconnect.star1;
                // Two-star result: stars one and two get the selected drawable and stars three to
                // five the plain yellow one.
                star1.setImageResource(R.drawable.rate_ic_yellow_selected);
                var star2 = disconnect.star2;
                star2.setImageResource(R.drawable.rate_ic_yellow_selected);
                var star3 = disconnect.star3;
                star3.setImageResource(R.drawable.rate_ic_star_yellow);
                var star4 = disconnect.star4;
                star4.setImageResource(R.drawable.rate_ic_star_yellow);
                var star5 = disconnect.star5;
                star5.setImageResource(R.drawable.rate_ic_star_yellow);
                Toast.makeText(disconnect, "Thanks For Your Rating", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                var fragment = (MainFragment) target;
                Preconditions.checkNotNullParameter(fragment, EncodedStrings.decode(-123653166619854L));
                var logger = AppLog.logger;
                var encodedString = EncodedStrings.decode(-123631691783374L);
                // The status field is followed by a space and then the reconnecting flag.
                var builder = new StringBuilder().append(encodedString).append(ReadinessCheck.status).append(' ');
                var service = fragment.vpnService;
                // Without a service the value is null, and StringBuilder appends the text "null".
                // Example: no service bound gives a line ending in the status, a space and "null".
                var reconnectingState = service == null ? null : Boolean.valueOf(service.reconnecting);
                builder = builder.append(reconnectingState);
                var message = builder.toString();
                logger.log(message);
                // A disconnect proceeds when connected, or when not connected but the service is
                // reconnecting. Example: not connected and no service means only the status line
                // is logged and the click ends here.
                if (!ReadinessCheck.isConnected()) {
                    VPNService currentService = fragment.vpnService;
                    boolean reconnecting = (currentService != null) && currentService.reconnecting;
                    if (!reconnecting) return;
                }
                var encodedString1 = EncodedStrings.decode(-123610216946894L);
                logger.log(encodedString1);
                // The disconnect is requested before the views change, so the status icon and
                // layout are switched only on that path.
                fragment.onDisconnectRequested();
                ImageView statusIcon = ((VpnStatusBinding) fragment.getBinding()).statusIcon;
                // The icon is hidden only when the binding has one, while the status layout is
                // made visible without a null check.
                if (statusIcon != null)
                    statusIcon.setVisibility(View.GONE);
                ((VpnStatusBinding) fragment.getBinding()).statusLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
