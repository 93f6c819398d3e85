package com.ixtenia.lotsdict.search;

import android.widget.TextView;

/**
 * the data holder for caching the view of the search result items
 */
public class SearchResultHolder {
    /**
     * Cached title and content views for one search result row.
     */
    TextView title;
    TextView content;
    final SearchResultAdapter adapter;

    public SearchResultHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }
}
