/*
 * Inflates and binds the server-selection layout. inflate builds the tree without a parent, then
 * looks up six required children in a fixed order, each only after the previous one is found. The
 * children and the linear root end up in one object whose fields cannot be reassigned. The first
 * absent view aborts the chain with an exception naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/** Views of fragment_servers: the chosen server (flag, location, city), the refresh control and the list. */
public final class ServersFragmentBinding implements ViewBinding {
    /**
     * The inflated root, exposed through getRoot so the caller can attach it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView flag;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView city;
    @NonNull
    public final Button refresh;
    @NonNull
    public final RecyclerView serversList;
    @NonNull
    public final ProgressBar loadingServers;

    private ServersFragmentBinding(LinearLayout rootView, ImageView flag, TextView location, TextView city,
                                   Button refresh, RecyclerView serversList, ProgressBar loadingServers) {
        this.rootView = rootView;
        this.flag = flag;
        this.location = location;
        this.city = city;
        this.refresh = refresh;
        this.serversList = serversList;
        this.loadingServers = loadingServers;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached here, so the caller decides where the root goes.
        View root = inflater.inflate(R.layout.fragment_servers, null, false);
        // missingId tracks the step in progress. With flag, location and city present but no
        // refresh, the chain stops at the fourth check and the message names refresh.
        int missingId = R.id.flag;
        ImageView flag = ViewBindings.findChildViewById(root, missingId);
        if (flag != null) {
            missingId = R.id.location;
            TextView location = ViewBindings.findChildViewById(root, missingId);
            if (location != null) {
                missingId = R.id.city;
                TextView city = ViewBindings.findChildViewById(root, missingId);
                if (city != null) {
                    missingId = R.id.refresh;
                    Button refresh = ViewBindings.findChildViewById(root, missingId);
                    if (refresh != null) {
                        missingId = R.id.servers_list;
                        RecyclerView serversList = ViewBindings.findChildViewById(root, missingId);
                        if (serversList != null) {
                            missingId = R.id.loading_servers;
                            ProgressBar loadingServers = ViewBindings.findChildViewById(root, missingId);
                            if (loadingServers != null) {
                                // Reached only when every lookup succeeded; the cast assumes a
                                // LinearLayout root element.
                                return new ServersFragmentBinding((LinearLayout) root, flag, location, city,
                                        refresh, serversList, loadingServers);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form, so a crash log shows which id was
        // missing.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
