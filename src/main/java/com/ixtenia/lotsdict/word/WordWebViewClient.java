/*
 * WebView callback for NetWord: it keeps the superclass handling and then hides NetWord's loading
 * layout each time the WebView reports that a page has finished.
 */
package com.ixtenia.lotsdict.word;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the loading layout once the page has finished loading.
 */
class WordWebViewClient extends WebViewClient {
	WordWebViewClient(NetWord netWord){
		this.netWord = netWord;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		netWord.loadingLayout.setVisibility(View.GONE);
	}
	final NetWord netWord;
}
