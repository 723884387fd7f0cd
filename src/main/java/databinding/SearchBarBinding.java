/*
 * Binds an included search box from its root view. bind requires an edit_text child and casts the
 * root to FrameLayout. AllowedAppsBinding calls it while building its own binding.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/** Views of search_bar, the search box included in fragment_allowed_apps. */
public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final EditText editText;

    private SearchBarBinding(FrameLayout rootView, EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View root) {
        // Looks only inside the given view, so the caller must pass the include's root, not the
        // whole screen.
        EditText editText = ViewBindings.findChildViewById(root, R.id.edit_text);
        if (editText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.edit_text));
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new SearchBarBinding((FrameLayout) root, editText);
    }
}
