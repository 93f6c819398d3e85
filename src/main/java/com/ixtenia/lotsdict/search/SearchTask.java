/*
 * Background search body: in hanzi mode it stores AppUtil.normalizeKeyword of the keyword in
 * host.query and runs queryExact on the keyword as passed; in wubi mode it stores the trimmed
 * keyword as wubiCode and runs queryPrefix on it. The list goes into host.tempResults and the
 * outcome is posted to host.handler as a what code for ResultHandler.
 */
package com.ixtenia.lotsdict.search;

import com.ixtenia.lotsdict.util.AppUtil;

class SearchTask implements Runnable {
	final XinhuaFragment host;
	  SearchTask(XinhuaFragment host, String keyword){
	    this.host = host;
		this.keyword = keyword;
	  }
	
	private final String keyword;
	
	public void run() {
		try {
			// Any mode other than hanzi or wubi sends no message at all.
			if ( host.currentMode.equals( "hanzi" ) ) {
				host.query = AppUtil.normalizeKeyword( keyword );
				host.tempResults = host.queryExact( keyword );
				if ( host.tempResults == null || host.tempResults.size() < 1 ) {
					host.handler.sendEmptyMessage( 88 );
				} else {
					host.handler.sendEmptyMessage( 10 );
				}
			} else if ( host.currentMode.equals( "wubi" ) ) {
				host.wubiCode = keyword.trim();
				host.tempResults = host.queryPrefix( host.wubiCode );
				if ( host.tempResults == null || host.tempResults.size() < 1 ) {
					host.handler.sendEmptyMessage( 88 );
				} else {
					host.handler.sendEmptyMessage( 13 );
				}
			}
		} catch ( Exception e ) {
			// Any exception, including one from a null currentMode or keyword, posts 88 just as an
			// empty result does.
			e.printStackTrace();
			host.handler.sendEmptyMessage( 88 );
		}
	}
}
