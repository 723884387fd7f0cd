/*
 * Base RecyclerView adapter that keeps suggestions in items, uses their count as the item count
 * and binds each entry as text. Binding casts every item to String and every holder to
 * SuggestionsAdapter.SuggestionViewHolder, so subclasses must supply both; getFilter returns null.
 */
package search.suggestions;

import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<S, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V>
        implements Filterable {

    public final LayoutInflater inflater;
    public List<S> items = new ArrayList<>();
    public List<S> filteredItems;

    public int limit = 5;

    public BaseListAdapter(LayoutInflater inflater) {
        this.inflater  = inflater;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        final S item = items.get(position);
        String suggestion = (String) item;
        ((SuggestionsAdapter.SuggestionViewHolder) holder).label.setText(suggestion);
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public interface SearchHost {
    }
}
