package com.ixtenia.lotsdict.word;

import android.widget.AbsListView;

/**
 * Both callbacks do nothing; scrolling the list has no side effect.
 */
class ScrollListener implements AbsListView.OnScrollListener {
	ScrollListener(NewXinHuaDetail detail){
		this.detail = detail;
	}
	@Override
	public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
	}
    final NewXinHuaDetail detail;
}
