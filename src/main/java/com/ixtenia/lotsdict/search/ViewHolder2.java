package com.ixtenia.lotsdict.search;

import android.widget.TextView;

/**
 * Holds one row's title view so recycled rows skip findViewById.
 */
class ViewHolder2 {
	TextView titleView;
	final SearchFragment fragment;
	ViewHolder2(SearchFragment fragment) {
		this.fragment = fragment;
	}
}
