/*
 * Timer task that calls the web view's updateProgress on the timer's thread each time it fires.
 */
package com.tencent.mm.ui;

import java.util.TimerTask;

final class WebViewTimerTask extends TimerTask {
    private MmWebView webView;

    WebViewTimerTask(MmWebView webView) {
	super();
	this.webView = webView;
    }

    @Override
    public void run() {
	webView.updateProgress();
    }
}
