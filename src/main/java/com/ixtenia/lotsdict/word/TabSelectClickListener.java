/*
 * On click, opens detail's search-choice prompt for the current detail.title of the WordDetail
 * screen.
 */
package com.ixtenia.lotsdict.word;

import android.view.View;

class TabSelectClickListener implements View.OnClickListener {

	TabSelectClickListener(WordDetail detail){
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		detail.showSearchChoice(detail.title);
	}
    final WordDetail detail;
}
