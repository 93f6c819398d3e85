/*
 * Handler that routes messages to the web view: what 0 refreshes the view, 1 resumes the inner web
 * view's content and 2 pauses it. Resume and pause are skipped when the inner view is null. Other
 * codes are ignored.
 */
package com.tencent.mm.ui;

import android.os.Handler;
import android.os.Message;

final class WebViewHandler extends Handler {

    private MmWebView webView;

    WebViewHandler(MmWebView webView) {
	super();
	this.webView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
	if (msg.what == 0) {
	    this.webView.refreshView();
	} else if (msg.what == 1) {
	    if (webView.webView != null)
		webView.webView.resumeContent();
	} else if (msg.what == 2) {
	    if (webView.webView != null)
		webView.webView.pauseContent();
	}
    }
}
