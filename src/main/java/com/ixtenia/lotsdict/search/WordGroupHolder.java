package com.ixtenia.lotsdict.search;

import android.widget.GridView;
import android.widget.TextView;

/*
 * The holder used for caching the data for the group item`s view.
 */
public class WordGroupHolder {
    /**
     * Cached views for one group row, filled when the row is first inflated.
     */
    TextView title;
    GridView grid;
    final WordGroupAdapter adapter;
    public WordGroupHolder(WordGroupAdapter adapter) {
        this.adapter = adapter;
    }
}
