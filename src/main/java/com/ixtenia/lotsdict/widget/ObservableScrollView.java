/*
 * Forwards each onScrollChanged call, after ScrollView has handled it, to at most one
 * ScrollChangedListener. That listener is set through setScrollViewListener and may be replaced or
 * cleared at any time.
 */
package com.ixtenia.lotsdict.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each scroll change to its ScrollChangedListener.
 */
public class ObservableScrollView extends ScrollView {

	private ScrollChangedListener scrollViewListener = null;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces any earlier listener; passing null stops the reports.
	 */
	public void setScrollViewListener(ScrollChangedListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// Scrolls before a listener is set are not reported.
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
