/*
 * Implements the ObservableScrollView scroll callback for NewXinHuaDetail with an empty body, so
 * scroll changes on that view trigger no action.
 */
package com.ixtenia.lotsdict.word;

import com.ixtenia.lotsdict.widget.ObservableScrollView;
import com.ixtenia.lotsdict.widget.ScrollChangedListener;

class ScrollChangeListener implements ScrollChangedListener {

	ScrollChangeListener(NewXinHuaDetail detail){
		this.detail = detail;
	}
	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
			int oldx, int oldy) {
	}
    final NewXinHuaDetail detail;
}
