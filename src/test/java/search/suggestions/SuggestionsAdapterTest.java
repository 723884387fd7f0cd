/*
 * Wires a SuggestionsAdapter to a MaterialSearchBar and a laid-out RecyclerView by hand. It checks
 * that tapping a row copies its text, that the row's delete icon removes the suggestion from
 * items, and that tapping a removed row's old view changes nothing.
 */
package search.suggestions;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.MaterialSearchBar;

import free.vpn.unlimited.vpn.proxy.unblock.sites.android.fast.vpn.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuggestionsAdapterTest {
    @Test
    public void clickFillsTheBarAndDeleteRemovesTheSuggestion() {
        Context context = RuntimeEnvironment.getApplication();
        SuggestionsAdapter adapter = new SuggestionsAdapter(LayoutInflater.from(context));
        adapter.items.addAll(Arrays.asList("first", "second", "third"));
        MaterialSearchBar bar = new MaterialSearchBar(context);
        // The two objects are linked in both directions by assigning fields directly, without any
        // layout inflation.
        bar.J = adapter;
        adapter.host = bar;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // RecyclerView creates view holders only after measure and layout, so this is needed
        // before findViewHolderForAdapterPosition can return the row at position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        second.performClick();
        assertEquals("second", bar.C.getText().toString());

        second.findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("first", "third"), adapter.items);
        // After deletion the filtered list is the same object as items, not a separate copy.
        assertSame(adapter.items, adapter.filteredItems);

        // The removed row, tapped before the list is laid out again, has no position.
        bar.C.setText("");
        second.performClick();
        assertEquals("", bar.C.getText().toString());
    }
}
