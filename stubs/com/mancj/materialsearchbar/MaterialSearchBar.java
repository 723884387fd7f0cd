// Stand-in for MaterialSearchBar (com.mancj, not served): a search field over a list of suggestions, with the
// members SuggestionsAdapter uses under their obfuscated names (C the field, J the adapter, b and e the list height).
package com.mancj.materialsearchbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import search.suggestions.BaseListAdapter;

public class MaterialSearchBar extends LinearLayout implements BaseListAdapter.SearchHost {
    public final EditText C;
    public final RecyclerView list;
    public BaseListAdapter J;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        C = new EditText(context);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        addView(C, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(list, LayoutParams.MATCH_PARENT, 0);
    }

    /** The height of the suggestions list: of all of them, or of one less. */
    public int e(boolean lessOne) {
        int count = J == null ? 0 : J.getItemCount() - (lessOne ? 1 : 0);
        return Math.max(count, 0) * Math.round(48 * getResources().getDisplayMetrics().density);
    }

    /** Animates the suggestions list's height from one value to another. */
    public void b(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(a -> {
            list.getLayoutParams().height = (int) a.getAnimatedValue();
            list.requestLayout();
        });
        animator.start();
    }
}
