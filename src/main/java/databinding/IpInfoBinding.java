/*
 * Wraps an included card that holds text views for IP, device count and traffic. bind casts the
 * given view to the card and finds each text view inside it through VpnStatusBinding.required,
 * which throws naming the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/** Binding of the included layout ip_info: the connection's IPs, devices and data counts. */
public final class IpInfoBinding implements ViewBinding {
    public final CardView ipCard;
    public final TextView originalIpText;
    public final TextView newIpText;
    public final TextView connectedDevicesText;
    public final TextView dataDown;
    public final TextView dataUp;

    private IpInfoBinding(View root) {
        // The root itself is the card, so bind must receive the included layout's root; a non-card
        // view throws ClassCastException.
        ipCard = (CardView) root;
        originalIpText = VpnStatusBinding.required(root, R.id.original_ip_text);
        newIpText = VpnStatusBinding.required(root, R.id.new_ip_text);
        connectedDevicesText = VpnStatusBinding.required(root, R.id.connected_devices_text);
        dataDown = VpnStatusBinding.required(root, R.id.data_down);
        dataUp = VpnStatusBinding.required(root, R.id.data_up);
    }

    /**
     * VpnStatusBinding calls this with the view it finds under the id info_layout.
     */
    public static IpInfoBinding bind(View root) {
        return new IpInfoBinding(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return ipCard;
    }
}
