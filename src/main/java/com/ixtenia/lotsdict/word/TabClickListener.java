/*
 * Each instance is bound to one page index given at construction. Clicking sets detail.tabPager's
 * current item to that index; the index is not range-checked here.
 */
package com.ixtenia.lotsdict.word;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
	public TabClickListener(NewXinHuaDetail detail,int page) {
        this.detail = detail;
        this.index = page;
	}

	@Override
	public void onClick(View v) {
		detail.tabPager.setCurrentItem(index);
	}

	private int index;
	final NewXinHuaDetail detail;
}
