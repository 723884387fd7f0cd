/*
 * Typed access to the intro activity's root frame; instances come only from inflate, which
 * attaches nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/** Views of activity_intro: the container the intro screens are shown in. */
public final class ActivityIntroBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityIntroBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the layout's root view is returned unattached; the
        // cast holds only if that root is a FrameLayout.
        return new ActivityIntroBinding((FrameLayout) inflater.inflate(R.layout.activity_intro, null, false));
    }
}
