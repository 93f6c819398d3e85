/*
 * Handles WordSearch messages. Codes 10 and 13 both hide the loading view, move results into items
 * and clear results; 10 then refreshes the current adapter and shows the list, while 13 installs a
 * new WordSearchAdapter. Code 88 hides the loading view and shows a MessageDialog with a notice
 * passed through translateText.
 */
package com.ixtenia.lotsdict;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.lotsdict.widget.MessageDialog;

class WordSearchHandler extends Handler {
	final WordSearch search;

	WordSearchHandler(WordSearch search) {
		this.search = search;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			search.loadingView.setVisibility(View.GONE);
			search.items = search.results;
			search.results = null;
			search.adapter.notifyDataSetChanged();
			search.listView.setVisibility(View.VISIBLE);
			break;

		case 13:
			search.loadingView.setVisibility(View.GONE);
			search.items = search.results;
			search.results = null;
			// Unlike code 10, this path leaves listView visibility as it was.
			search.listView.setAdapter(new WordSearchAdapter(search));
			break;
		case 88:
			search.loadingView.setVisibility(View.GONE);
			MessageDialog.create(search,
					search.translateText("没有您要找汉字，请重新输入！"), true)
					.show();
			break;
		}
		super.handleMessage(msg);
	}

}
