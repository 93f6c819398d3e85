/*
 * Opens the NetWord screen for the stored word, using the chosen list row to pick the source sent
 * as the "place" extra. It then plays the left slide transition.
 */
package com.ixtenia.lotsdict.base;

import android.content.Intent;

import com.ixtenia.lotsdict.widget.ItemClickListener;
import com.ixtenia.lotsdict.word.NetWord;

class NetDictChoiceListener implements ItemClickListener {

	final BaseActivity activity;
	private final String word;

	NetDictChoiceListener(BaseActivity activity, String word) {
		this.activity = activity;
		this.word = word;
	}

	@Override
	public void onItemClick(String itemText, int position) {
		Intent intent = new Intent();

		intent.setClass(activity, NetWord.class);

		intent.putExtra("data", word);

		// Rows 0, 1 and 2 each map to their own source key; any other index falls back to the same
		// key as row 0.
		switch (position) {
		case 0:
			intent.putExtra("place", "yidian");
			break;
		case 1:
			intent.putExtra("place", "bdcd");
			break;
		case 2:
			intent.putExtra("place", "bdbk");
			break;
		default:
			intent.putExtra("place", "yidian");
		}

		activity.startActivity(intent);
		activity.applyLeftTransition();
	}

}
