/*
 * Plain holder pairing a WordSearchAdapter with two TextView fields, titleText and subText, for
 * one row.
 */
package com.ixtenia.lotsdict;

import android.widget.TextView;

public class ItemViewHolder {
	final WordSearchAdapter adapter;
	TextView titleText;
	TextView subText;

	public ItemViewHolder(WordSearchAdapter adapter) {
		this.adapter = adapter;
	}

}
