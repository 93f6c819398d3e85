/*
 * Receives the ObservableScrollView itself, its new x and y offsets, and the previous oldx and
 * oldy.
 */
package com.ixtenia.lotsdict.widget;

/**
 * Told of every scroll of an ObservableScrollView: the new and the old scroll position.
 */
public interface ScrollChangedListener {

	void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
