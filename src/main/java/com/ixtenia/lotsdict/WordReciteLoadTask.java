/*
 * Reads a saved list into WordRecite.historyList and reports through its handler: 999 for a
 * non-empty list, 88 for a null or empty one.
 */
package com.ixtenia.lotsdict;

import com.ixtenia.lotsdict.util.HistoryStore;

class WordReciteLoadTask implements Runnable {
	final WordRecite recite;

	WordReciteLoadTask(WordRecite recite) {
		this.recite = recite;
	}

	@Override
	public void run() {
		try {
			// comeType 1 selects historyFile; any other value, including a missing extra that
			// defaults to 0, selects wordbookFile.
			recite.historyList = HistoryStore.getList(recite, recite.getIntent().getIntExtra("comeType", 0) == 1 ? HistoryStore.historyFile : HistoryStore.wordbookFile);

			if (recite.historyList != null && recite.historyList.size() >= 1) {
				recite.handler.sendEmptyMessage(999);
			} else {
				recite.handler.sendEmptyMessage(88);
			}
		} catch (Exception e) {
			// An exception is only printed, so neither 999 nor 88 reaches the handler.
			e.printStackTrace();
		}
	}
}
