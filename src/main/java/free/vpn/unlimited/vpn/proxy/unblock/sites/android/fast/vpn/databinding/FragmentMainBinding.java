/*
 * Exposes the main screen's views under the names MainFragment uses. The constructor lets
 * VpnStatusBinding bind the layout, then copies its fields into alias fields. It also looks up the
 * location flag, the location title and the native ad template by id.
 */
package free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.ads.nativetemplates.TemplateView;

import databinding.IpInfoBinding;
import databinding.VpnStatusBinding;
import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/** The main screen's binding (layout fragment_main) under MainFragment's names; each is the same view as its VpnStatusBinding pair. */
public final class FragmentMainBinding extends VpnStatusBinding {
    public final TextView tvLog;
    public final TextView timeInfoTv;
    public final AppCompatImageButton info;
    public final IpInfoBinding infoLayout;
    public final ProgressBar timeLeftProgress;
    public final TextView timeLeft;
    public final AppCompatButton moreTime;
    public final View connectLayout;
    public final ImageView loadingAnimation;
    public final Button connect;
    public final ImageView ivStatusBackground;
    public final View ivStatusForeground;
    public final View currentLocationLayout;
    public final ImageView locationFlag;
    public final TextView locationTitle;
    public final TemplateView templateView;

    /**
     * Each alias field gets whatever the VpnStatusBinding constructor stored in its paired field.
     * A null there gives a null alias.
     */
    private FragmentMainBinding(View root) {
        super(root);
        tvLog = statusText;
        timeInfoTv = statusSubText;
        info = connectedActionButton;
        infoLayout = ipInfo;
        timeLeftProgress = freeTimeProgress;
        timeLeft = freeTimeText;
        moreTime = freeTimeButton;
        connectLayout = connectedPanel;
        loadingAnimation = connectImage;
        connect = connectButton;
        ivStatusBackground = powerButton;
        ivStatusForeground = powerButtonRing;
        currentLocationLayout = statusLayout;
        // findViewById returns null when fragment_main has no such id, and the field then stays
        // null.
        locationFlag = root.findViewById(R.id.location_flag);
        locationTitle = root.findViewById(R.id.location_title);
        templateView = root.findViewById(R.id.template_view);
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached, so the root's XML layout params
        // are not applied here.
        return new FragmentMainBinding(inflater.inflate(R.layout.fragment_main, null, false));
    }
}
