/*
 * On click, opens detail's search-choice prompt for the loaded headword, so wordInfo must already
 * be set.
 */
package com.ixtenia.lotsdict.word;

import android.view.View;

class NewXinHuaSearchListener implements View.OnClickListener {
	NewXinHuaSearchListener(NewXinHuaDetail detail){
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		detail.showSearchChoice(detail.wordInfo.getHeadword());
	}
	final NewXinHuaDetail detail;
}
