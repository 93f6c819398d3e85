package com.ixtenia.lotsdict.search;

import android.view.View;
import android.widget.AdapterView;

/**
 * The GridView item click listener
 * When a grid item is clicked, the activity of WordSearch will be launched up
 * to display the detailed information of the associated Hanzi
 */
class WordGroupItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Clicking a grid cell sends its text to the owning adapter, which opens the detail screen.
     */
    final WordGroupAdapter adapter;
    WordGroupItemClickListener(WordGroupAdapter adapter) {
        this.adapter = adapter;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent is the inner grid, so this is the grid's ArrayAdapter and getItem returns the
        // cell's string, not a position.
        String word = parent.getAdapter().getItem(position).toString();
        adapter.openWordSearch(word);
    }
}
