/*
 * Handles WordRecite messages from WordReciteLoadTask: 999 refreshes the list, while 88 shows a
 * MessageDialog with a notice passed through translateText.
 */
package com.ixtenia.lotsdict;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.lotsdict.widget.MessageDialog;

class WordReciteHandler extends Handler {
	final WordRecite recite;

	WordReciteHandler(WordRecite recite) {
		this.recite = recite;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 999:
			recite.refreshList();
			break;
		case 88:
			MessageDialog.create(recite, recite.translateText("暂时没有历史记录！"), true).show();
			break;
		}
		super.handleMessage(msg);
	}
}
