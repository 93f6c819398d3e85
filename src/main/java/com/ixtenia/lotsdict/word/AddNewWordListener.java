package com.ixtenia.lotsdict.word;

import android.view.View;

import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.widget.MessageDialog;

class AddNewWordListener implements View.OnClickListener {
	final ChenyuDetail detail;

	AddNewWordListener(ChenyuDetail actvity) {
		detail = actvity;
	}

	@Override
	public void onClick(View v) {
		// detail.wordInfo must already be loaded; the word is stored under TYPE_CHENYU and
		// keyed by detail.pid.
		HistoryStore.addNewWord(detail, detail.wordInfo.getContent(),
				HistoryStore.TYPE_CHENYU, detail.pid);
		MessageDialog.create(detail,
				detail.translateText("添加生词成功！"), true).show();
	}
}
