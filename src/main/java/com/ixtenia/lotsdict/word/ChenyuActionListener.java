/*
 * Click listener that asks the ChenyuDetail activity to show its search choice for the screen's
 * current title.
 */
package com.ixtenia.lotsdict.word;

import android.view.View;

class ChenyuActionListener implements View.OnClickListener {
	final ChenyuDetail chenyuDetail;

	ChenyuActionListener(ChenyuDetail actvity) {
		chenyuDetail = actvity;
	}

	@Override
	public void onClick(View v) {
		chenyuDetail.showSearchChoice(chenyuDetail.title);
	}
}
