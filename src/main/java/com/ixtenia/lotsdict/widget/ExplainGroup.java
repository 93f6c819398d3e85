/*
 * Builds a vertical stack of heading-and-text pairs inside a LinearLayout. The constructor fixes
 * the vertical orientation, and each addItem call appends two full-width TextViews, so sections
 * appear in call order. Only the heading goes through AppUtil.convertText; the body is set as
 * given.
 */
package com.ixtenia.lotsdict.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtenia.lotsdict.util.AppUtil;

/**
 * A vertical group of explanation sections. Each addItem call appends a heading and its text
 * below the sections already there.
 */
public class ExplainGroup extends LinearLayout {

	public ExplainGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		// LinearLayout is horizontal by default, so without this line each heading and its text
		// would sit side by side instead of stacked.
		setOrientation(VERTICAL);
	}

	/**
	 * The heading is converted like the rest of the screen's text; the content is shown as given,
	 * since the callers convert it already.
	 */
	public void addItem(String title, String content) {
		TextView titleText = new TextView(getContext());
		titleText.setText(AppUtil.convertText(title));
		titleText.setTypeface(Typeface.DEFAULT_BOLD);
		addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		TextView contentText = new TextView(getContext());
		contentText.setText(content);
		addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
