/*
 * Binds the main screen through id lookups done in the constructor. Most views go through
 * required, which throws naming the first missing id. statusSubText, connectedActionButton,
 * connectImage and connectButton use plain findViewById instead and may be null. The info card
 * becomes a nested IpInfoBinding built from the view found by info_layout. The constructor is
 * protected and the class is not final, so a subclass supplies the root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/**
 * The main screen's binding (layout fragment_main) under the names the connection-state code uses.
 * FragmentMainBinding gives the same views MainFragment's names.
 */
public class VpnStatusBinding implements ViewBinding {
    private final View root;
    public final TextView statusText;
    public final TextView statusSubText;
    public final AppCompatImageButton connectedActionButton;
    public final ImageView statusIcon;
    public final IpInfoBinding ipInfo;
    public final ProgressBar freeTimeProgress;
    public final TextView freeTimeText;
    public final AppCompatButton freeTimeButton;
    public final View connectedPanel;
    public final ImageView connectImage;
    public final Button connectButton;
    public final ImageView powerButton;
    public final View powerButtonRing;
    public final View statusLayout;

    protected VpnStatusBinding(View root) {
        this.root = root;
        statusText = required(root, R.id.tv_log);
        // Plain findViewById, unlike required: a layout without time_info_tv leaves this field
        // null instead of failing.
        statusSubText = root.findViewById(R.id.time_info_tv);
        connectedActionButton = root.findViewById(R.id.info);
        // The same object as connectedActionButton, so it is null whenever that one is, and a
        // change made through one field shows through the other.
        statusIcon = connectedActionButton;
        // The found view is handed on, and IpInfoBinding then requires its own text views inside
        // it.
        ipInfo = IpInfoBinding.bind(required(root, R.id.info_layout));
        freeTimeProgress = required(root, R.id.time_left_progress);
        freeTimeText = required(root, R.id.time_left);
        freeTimeButton = required(root, R.id.more_time);
        connectedPanel = required(root, R.id.connect_layout);
        connectImage = root.findViewById(R.id.loading_animation);
        connectButton = root.findViewById(R.id.connect);
        powerButton = required(root, R.id.iv_status_background);
        powerButtonRing = required(root, R.id.iv_status_foreground);
        statusLayout = required(root, R.id.current_location_layout);
    }

    /** Finds a view the screen cannot do without; throws naming it when it is missing. */
    static <T extends View> T required(View root, int id) {
        // findViewById searches the root and all its descendants. The generic return is unchecked,
        // so a view of the wrong type fails with ClassCastException where the caller assigns it.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
