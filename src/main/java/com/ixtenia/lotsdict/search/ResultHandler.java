/*
 * Handler that applies finished searches to XinhuaFragment's views. A worker stores its list in
 * host.tempResults and posts a what code; each result case hides the loading layout, moves
 * tempResults into that tab's result field, clears tempResults and attaches a new WordAdapter to
 * that tab's list. Other codes reset the search bar and show a not-found message, show a network
 * prompt, or hide the loading layout and bushouList.
 */
package com.ixtenia.lotsdict.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.lotsdict.widget.MessageDialog;

class ResultHandler extends Handler {
	final XinhuaFragment host;
	  ResultHandler(XinhuaFragment host){
	    this.host = host;
	  }
	  
		public void handleMessage( Message message ) {
			switch ( message.what ) {
			// SearchTask posts 10 after a non-empty hanzi query, 13 after a non-empty wubi query,
			// and 88 when either is empty or throws.
			case 10:
				host.loadingLayout.setVisibility( View.GONE );
				// tempResults is cleared right after being moved, so a repeat of this code without
				// a new worker result would assign null and return early.
				host.hanziResults = host.tempResults;
				host.tempResults = null;
				host.hanziSuggestions.setVisibility( View.VISIBLE );
				// For an empty list the return skips both the new adapter and super.handleMessage,
				// so the list keeps whatever adapter it had before.
				if ( host.hanziResults == null || host.hanziResults.size() < 1 ) {
					return;
				}
				// resultAdapter is one shared field, so whichever tab was filled last owns it.
				host.resultAdapter = new WordAdapter( host, host.hanziResults );
				host.hanziSuggestions
						.setAdapter( host.resultAdapter );
				break;
			case 88:
				host.hanziSearchBar.resetSearch();
				host.loadingLayout.setVisibility( View.GONE );
				host.showNotFoundMessage();
				break;
			case 11:
				host.loadingLayout.setVisibility( View.GONE );
				host.pinyinResults = host.tempResults;
				host.tempResults = null;
				host.pinyinList.setVisibility( View.VISIBLE );
				if ( host.pinyinResults == null || host.pinyinResults.size() < 1 ) {
					return;
				}
				host.resultAdapter = new WordAdapter( host,
						host.pinyinResults );
				host.pinyinList.setAdapter( host.resultAdapter );
				break;
			case 12:
				host.loadingLayout.setVisibility( View.GONE );
				host.bushouResults = host.tempResults;
				host.tempResults = null;
				host.bushouList.setVisibility( View.VISIBLE );
				if ( host.bushouResults == null || host.bushouResults.size() < 1 ) {
					return;
				}
				host.resultAdapter = new WordAdapter( host,
						host.bushouResults );
				host.bushouList.setAdapter( host.resultAdapter );
				break;
			case 13:
				host.loadingLayout.setVisibility( View.GONE );
				host.wubiResults = host.tempResults;
				host.tempResults = null;
				host.wubiSuggestions.setVisibility( View.VISIBLE );
				if ( host.wubiResults == null || host.wubiResults.size() < 1 ) {
					return;
				}
				host.resultAdapter = new WordAdapter( host, host.wubiResults );
				host.wubiSuggestions
						.setAdapter( host.resultAdapter );
				break;
			case 66:
				MessageDialog.create(host.getActivity(),
						host.translateText( "发音需要网络连接！" ), true ).show();
				break;
			case 665:
				host.loadingLayout.setVisibility( View.GONE );
				host.bushouList.setVisibility( View.GONE );
				break;
			default:
				break;
			}
			// Runs after every case that breaks, but not after the early returns above.
			super.handleMessage( message );
		}
	}
