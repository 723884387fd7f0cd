/*
 * Inflates and binds a layout that holds a button and a web view under a linear root. inflate
 * builds the tree without a parent and requires both children, throwing with the resource name of
 * whichever is absent first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/** Views of fragment_back_navigation: a back control above the page. */
public final class FragmentBackNavigationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button back;
    @NonNull
    public final WebView webView;

    private FragmentBackNavigationBinding(LinearLayout rootView, Button back, WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.webView = webView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_back_navigation, null, false);
        // back is checked before web_view, so when both are missing the message names back.
        int missingId = R.id.back;
        Button back = ViewBindings.findChildViewById(root, missingId);
        if (back != null) {
            missingId = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(root, missingId);
            if (webView != null) {
                // The cast assumes the layout's root element is a LinearLayout; any other root
                // throws ClassCastException.
                return new FragmentBackNavigationBinding((LinearLayout) root, back, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
