/*
 * Inflates the main activity's layout and binds it in one step. inflate builds the view tree with
 * no parent and requires the toolbar and the navigation view, failing on the first one it cannot
 * find. The side pane and guideline are looked up too, but no check is made on them. getRoot hands
 * back the DrawerLayout, which is the inflated root itself, cast rather than searched for.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/** Views of activity_main; fragment_side and guideline_middle exist only in the tablet layout. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout drawer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NavigationView navView;
    @Nullable
    public final FrameLayout fragmentSide;
    @Nullable
    public final Guideline guidelineMiddle;

    private ActivityMainBinding(DrawerLayout drawer, Toolbar toolbar, NavigationView navView,
                                FrameLayout fragmentSide, Guideline guidelineMiddle) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.navView = navView;
        this.fragmentSide = fragmentSide;
        this.guidelineMiddle = guidelineMiddle;
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        // The drawer is the layout's root view, not a child of it, so it doubles as the binding's
        // root.
        return drawer;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means nothing is attached here, so whoever uses the binding must add the
        // root to a window or container.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // missingId is set before each required lookup, so the exception at the end names the
        // first view not found; a layout lacking nav_view reports nav_view.
        int missingId = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, missingId);
        if (toolbar != null) {
            missingId = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(root, missingId);
            if (navView != null) {
                // The two optional lookups go through unchecked, so either may be null. The cast
                // assumes the layout's root element is a DrawerLayout; any other root throws
                // ClassCastException.
                return new ActivityMainBinding((DrawerLayout) root, toolbar, navView,
                        ViewBindings.findChildViewById(root, R.id.fragment_side),
                        ViewBindings.findChildViewById(root, R.id.guideline_middle));
            }
        }
        // Reached only when a required lookup returned null. getResourceName turns the numeric id
        // into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
