/*
 * Lists search suggestions using the item_last_request layout and ties each row to a
 * MaterialSearchBar held in host. Tapping a row copies its text into the bar's text field. Tapping
 * the delete icon removes that entry from the bar's adapter and announces the removal. host must
 * be a MaterialSearchBar, since both click handlers cast it.
 */
package search.suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.MaterialSearchBar;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

public class SuggestionsAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {

    public SearchHost host;

    public SuggestionsAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_last_request, parent, false);
        return new SuggestionViewHolder(itemView);
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;

        public SuggestionViewHolder(View itemView) {
            super(itemView);

            // The text view id comes from the floating-search-view library's R class, so the
            // inflated row layout must contain a view with that id.
            label = (TextView) itemView.findViewById(com.arlib.floatingsearchview.R.id.text);
            ImageView delete = (ImageView) itemView.findViewById(R.id.iv_delete);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked suggestion is stored as the view's tag, then copied into the
                    // search bar's text field. A holder being removed has no adapter position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    v.setTag(items.get(getAdapterPosition()));
                    // Put the clicked suggestion into the search bar's text field
                    MaterialSearchBar searchBar = (MaterialSearchBar) host;
                    // Items that are not Strings are ignored, so nothing is copied for them.
                    if (v.getTag() instanceof String) {
                        searchBar.C.setText((String) v.getTag());
                    }
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = SuggestionViewHolder.this.getAdapterPosition();
                    // A detached holder reports -1, which this check rejects before items.get is
                    // called, as it does any position past the current list end.
                    if (position >= 0 && position < SuggestionsAdapter.this.items.size()) {
                        v.setTag(items.get(getAdapterPosition()));
                        int removedPosition = getAdapterPosition();
                        MaterialSearchBar searchBar = (MaterialSearchBar) host;
                        if (v.getTag() instanceof String) {
                            searchBar.b(searchBar.e(false), searchBar.e(true));
                            // Removal acts on the adapter held by the search bar, looked up at
                            // click time; contains skips the removal when the tag is no longer in
                            // its list.
                            BaseListAdapter adapter = searchBar.J;
                            Object tag = v.getTag();
                            // Removal is by the clicked position, the one announced. filteredItems
                            // then refers to the same list as items.
                            if (tag != null && adapter.items.contains(tag)) {
                                adapter.notifyItemRemoved(removedPosition);
                                adapter.items.remove(removedPosition);
                                adapter.filteredItems = adapter.items;
                            }
                        }
                    }
                }
            });
        }
    }
}
