/*
 * Runs three lookups for NewXinHuaDetail on the AsyncTask background thread: the word by wordId
 * and searchWord, then phrases and hanyu entries keyed by its headword. Each result is stored in a
 * detail field before message 1 is posted to detail.handler.
 */
package com.ixtenia.lotsdict.word;

import android.os.AsyncTask;

import com.ixtenia.lotsdict.util.AppConfig;

class DetailLoadTask extends AsyncTask<Void, Integer, Void> {
	DetailLoadTask(NewXinHuaDetail detail){
		this.detail = detail;
	}
	@Override
	protected Void doInBackground(final Void... params) {
	    try {
	    	detail.wordInfo = detail.loadWord(detail.wordId, detail.searchWord);
	    	// A null wordInfo throws here. Like any other exception, it ends in message 88, and
	    	// the remaining fields are not assigned in this run.
	    	detail.phraseItems = detail.searchPhrases(detail.wordInfo.getHeadword());
	    	detail.hanyuItems = detail.searchHanyu(AppConfig.convertForQuery(detail.wordInfo.getHeadword().trim()));
	        detail.handler.sendEmptyMessage(1);
	    } catch (Exception ex) {
	        ex.printStackTrace();
	        detail.handler.sendEmptyMessage(88);
	    }
	    return null;
	}
	final NewXinHuaDetail detail;
}
