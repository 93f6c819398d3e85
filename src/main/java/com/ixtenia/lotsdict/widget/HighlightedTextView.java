/*
 * Adds nothing to TextView: its only constructor is the (Context, AttributeSet) one that layout
 * inflation calls.
 */
package com.ixtenia.lotsdict.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The explanation text of WordDetail: a plain TextView.
 */
public class HighlightedTextView extends TextView {

	public HighlightedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
