/*
 * Gives ServersAdapter typed access to a server row's card, its flag image, its title text and a
 * constraint barrier.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/** Views of item_server (one row of the servers list); ServersAdapter looks them up and builds it. */
public final class ServerItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final CircleImageView flag;
    @NonNull
    public final Barrier pingBarrier;
    @NonNull
    public final TextView title;

    /**
     * Nothing here checks the arguments; the NonNull annotations only state the contract, which
     * the caller that finds the views must keep.
     */
    public ServerItemBinding(@NonNull CardView rootView, @NonNull CircleImageView flag,
                             @NonNull Barrier pingBarrier, @NonNull TextView title) {
        this.rootView = rootView;
        this.flag = flag;
        this.pingBarrier = pingBarrier;
        this.title = title;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
