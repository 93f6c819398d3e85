/*
 * Ties info.progressBar to page loading: every page start makes it visible and every finish
 * removes it with GONE, so the bar takes no room while idle.
 */
package com.ixtenia.lotsdict;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载时显示进度条，加载完成后隐藏
 */
class WebViewClientImpl extends WebViewClient {
	final ActivityInfo info;
	WebViewClientImpl(ActivityInfo info){
		this.info = info;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		info.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		info.progressBar.setVisibility(View.GONE);
	}
}
