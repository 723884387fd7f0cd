/*
 * Inflates and binds the allowed-apps layout in one pass. inflate creates the tree without a
 * parent and looks up eight required children in a fixed order, each step nested inside the
 * previous one's success, then wraps them with the root. The search box is an included layout, so
 * its root is found here as a plain View and handed to SearchBarBinding.bind, which requires its
 * own edit text. The first missing view ends the chain and throws an exception naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/** Views of fragment_allowed_apps, the allowed-apps screen. */
public final class AllowedAppsBinding implements ViewBinding {
    /**
     * The inflated root cast to FrameLayout, kept private and exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvAppsList;
    @NonNull
    public final Button disableAll;
    @NonNull
    public final Button enableAll;
    /**
     * A nested binding rather than a view; its root is the view found by the id search_bar.
     */
    @NonNull
    public final SearchBarBinding searchBar;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView sActiveApps;

    private AllowedAppsBinding(FrameLayout rootView, RecyclerView rvAppsList, Button disableAll,
                               Button enableAll, SearchBarBinding searchBar, ProgressBar pbLoading,
                               TextView tvLoading, LinearLayout container, TextView sActiveApps) {
        this.rootView = rootView;
        this.rvAppsList = rvAppsList;
        this.disableAll = disableAll;
        this.enableAll = enableAll;
        this.searchBar = searchBar;
        this.pbLoading = pbLoading;
        this.tvLoading = tvLoading;
        this.container = container;
        this.sActiveApps = sActiveApps;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllowedAppsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_allowed_apps, null, false);
        // missingId always holds the id being tried, so the order decides which name the error
        // reports: if rv_apps_list is found but disable_all is not, the message names disable_all.
        int missingId = R.id.rv_apps_list;
        RecyclerView rvAppsList = ViewBindings.findChildViewById(root, missingId);
        if (rvAppsList != null) {
            missingId = R.id.disable_all;
            Button disableAll = ViewBindings.findChildViewById(root, missingId);
            if (disableAll != null) {
                missingId = R.id.enable_all;
                Button enableAll = ViewBindings.findChildViewById(root, missingId);
                if (enableAll != null) {
                    missingId = R.id.search_bar;
                    // Kept as a plain View because this id marks the included layout's root;
                    // SearchBarBinding.bind later casts it and finds the edit text inside it.
                    View searchBar = ViewBindings.findChildViewById(root, missingId);
                    if (searchBar != null) {
                        missingId = R.id.pb_loading;
                        ProgressBar pbLoading = ViewBindings.findChildViewById(root, missingId);
                        if (pbLoading != null) {
                            missingId = R.id.tv_loading;
                            TextView tvLoading = ViewBindings.findChildViewById(root, missingId);
                            if (tvLoading != null) {
                                missingId = R.id.container;
                                LinearLayout container = ViewBindings.findChildViewById(root, missingId);
                                if (container != null) {
                                    missingId = R.id.s_active_apps;
                                    TextView sActiveApps = ViewBindings.findChildViewById(root, missingId);
                                    if (sActiveApps != null) {
                                        // SearchBarBinding.bind can still throw if the include
                                        // lacks edit_text. A normal return therefore means all
                                        // nine required views exist, the nested edit text
                                        // included. The root cast assumes a FrameLayout root
                                        // element.
                                        return new AllowedAppsBinding((FrameLayout) root, rvAppsList,
                                                disableAll, enableAll, SearchBarBinding.bind(searchBar),
                                                pbLoading, tvLoading, container, sActiveApps);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null in the chain falls through to this line with missingId still holding the failed
        // step's id.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
