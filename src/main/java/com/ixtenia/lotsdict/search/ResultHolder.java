/*
 * Carries no logic: titleView stays null until assigned, and fragment is fixed at construction.
 */
package com.ixtenia.lotsdict.search;

import android.widget.TextView;

/**
 * Holds one row's title view so recycled rows skip findViewById.
 */
class ResultHolder {
	TextView titleView;
	final SearchFragment fragment;
	ResultHolder(SearchFragment fragment) {
		this.fragment = fragment;
	}
}
