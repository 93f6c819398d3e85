/*
 * Runs off the main thread: it cleans the keyword, converts it to simplified characters, queries
 * through the fragment and reports to fragment.handler. Any exception becomes message 1.
 */
package com.ixtenia.lotsdict.search;

import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.AppUtil;

/**
 * Background search: sends 0 when at least one row was found, otherwise 1.
 */
class XiandaiSearchTask implements Runnable {
	private final String keyword;
	final SearchFragment fragment;
	XiandaiSearchTask(SearchFragment fragment,String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		try {
			String target = keyword.trim();
			// Example: " 天 地 " is trimmed and loses its inner blank to become "天地", which is then
			// converted to simplified before queryWords.
			String key = AppConfig.convertForQuery(AppUtil.normalizeKeyword(target));
			// Set before the message is sent, so the handler finds it when handling 0.
			fragment.pendingResults = fragment.queryWords(key);
			// An empty list counts as nothing found, the same as null.
			if (fragment.pendingResults != null
					&& fragment.pendingResults.size() >= 1) {
				fragment.handler.sendEmptyMessage(0);
			} else {
				fragment.handler.sendEmptyMessage(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			fragment.handler.sendEmptyMessage(1);
		}

	}
}
