/*
 * Caches a row's title TextView so recycled rows in ExampleListAdapter can skip findViewById.
 */
package com.ixtenia.lotsdict.word;

import android.widget.TextView;

public class ViewHolder {
	public ViewHolder(ExampleListAdapter adapter){
		this.adapter = adapter;
	}
	TextView title;
	final ExampleListAdapter adapter;
}
