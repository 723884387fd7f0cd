/*
 * Holds the row's views found once, so the adapter reads the switch and icon as fields instead of
 * searching the view tree on every bind.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_apps_using, one row of the allowed-apps list; ApplicationsAdapter binds it. */
public final class ApplicationItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SwitchCompat activate;
    @NonNull
    public final ImageView icon;

    /**
     * The constructor is public and checks nothing; the caller must pass the non-null views of an
     * inflated row.
     */
    public ApplicationItemBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat activate,
                                  @NonNull ImageView icon) {
        this.rootView = rootView;
        this.activate = activate;
        this.icon = icon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
