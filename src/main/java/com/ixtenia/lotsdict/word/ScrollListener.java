/*
 * Implements AbsListView.OnScrollListener for NewXinHuaDetail with both callbacks empty, so list
 * scrolling and scroll-state changes trigger no action.
 */
package com.ixtenia.lotsdict.word;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
	ScrollListener(NewXinHuaDetail detail){
		this.detail = detail;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
    final NewXinHuaDetail detail;
}
