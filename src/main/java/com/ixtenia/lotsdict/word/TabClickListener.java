package com.ixtenia.lotsdict.word;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
	public TabClickListener(NewXinHuaDetail detail,int i) {
        this.detail = detail;
        this.index = 0;
        // The constructor argument replaces the initial 0, so index is always i.
        this.index = i;
	}

	@Override
	public void onClick(View v) {
		detail.tabPager.setCurrentItem(index);
	}

	private int index;
	final NewXinHuaDetail detail;
}
