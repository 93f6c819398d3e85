package com.ixtenia.lotsdict.word;

import android.view.View;

import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.widget.MessageDialog;

class WordAddClickListener implements View.OnClickListener {
	WordAddClickListener(WordDetail detail){
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		// Stores the current title under TYPE_WORD with wordId, then always shows the
		// confirmation.
		HistoryStore.addNewWord(detail, detail.title, HistoryStore.TYPE_WORD,
				detail.wordId);
		MessageDialog.create(detail, detail.translateText("添加生词成功！"), true).show();
	}

	final WordDetail detail;
}
