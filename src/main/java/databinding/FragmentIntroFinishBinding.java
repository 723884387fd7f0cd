/*
 * Inflates and binds a short layout of a text view and a button under a linear root. inflate
 * creates the tree detached from any parent and looks up message, then next, before wrapping them.
 * The first missing view stops the lookup, and the exception names it by resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

/** Views of fragment_intro_finish: a message above the control that continues the intro. */
public final class FragmentIntroFinishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView message;
    @NonNull
    public final Button next;

    private FragmentIntroFinishBinding(LinearLayout rootView, TextView message, Button next) {
        this.rootView = rootView;
        this.message = message;
        this.next = next;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroFinishBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_intro_finish, null, false);
        // missingId follows the lookup, so if message is found and next is not, the error names
        // next.
        int missingId = R.id.message;
        TextView message = ViewBindings.findChildViewById(root, missingId);
        if (message != null) {
            missingId = R.id.next;
            Button next = ViewBindings.findChildViewById(root, missingId);
            if (next != null) {
                // Casting the root assumes a LinearLayout root element.
                return new FragmentIntroFinishBinding((LinearLayout) root, message, next);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
