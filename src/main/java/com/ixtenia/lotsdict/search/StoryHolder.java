package com.ixtenia.lotsdict.search;

import android.widget.TextView;

/**
 * View cache for storing the view of story list items
 */
public class StoryHolder {
    /**
     * Cached title and content views for one story row.
     */
    TextView title;
    TextView content;
    final StoryAdapter adapter;
    public StoryHolder(StoryAdapter adapter) {
        this.adapter = adapter;
    }
}
