/*
 * Adds nothing to ListView beyond the (Context, AttributeSet) constructor that layout inflation
 * calls.
 */
package com.ixtenia.lotsdict.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The result list of the search tabs: a plain ListView.
 */
public class ShanxueListView extends ListView {

	public ShanxueListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
