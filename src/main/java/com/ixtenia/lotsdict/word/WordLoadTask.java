/*
 * Loads a hanyu entry by detail.wordId on the background thread. Then, on the UI thread, it copies
 * the entry's note and headword into detail and calls showDetail.
 */
package com.ixtenia.lotsdict.word;

import android.os.AsyncTask;

import com.ixtenia.lotsdict.model.WordEntry;

class WordLoadTask extends AsyncTask<Void, Integer, WordEntry> {
	
	WordLoadTask(WordDetail detail){
		this.detail = detail;
	}
	@Override
	protected WordEntry doInBackground(Void... param) {
		try {
			// Any exception becomes a null result, which onPostExecute treats like a missing entry
			// and returns without updating the screen.
			return detail.loadHanyu(detail.wordId);			
		} catch (Exception ex) {	
		}
		return null;
	}


	@Override
	protected void onPostExecute(WordEntry result) {
		super.onPostExecute(result);
		if (result == null) {
			return;
		}
		detail.explanation = result.getNote();
		detail.pinyin = result.getHeadword();	
		detail.showDetail();
	}

	final WordDetail detail;
}
