/*
 * Turns zoom support and the built-in zoom controls on while two or more fingers touch the web
 * view, and off for single-finger touches. Returning false leaves normal touch handling in place.
 */
package com.tencent.mm.ui;

import android.view.MotionEvent;
import android.view.View;

final class ZoomTouchListener implements View.OnTouchListener {

	private MmWebView webView;

	ZoomTouchListener(MmWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getPointerCount()>1){
			this.webView.webView.getSettings().setSupportZoom(true);
			this.webView.webView.getSettings().setBuiltInZoomControls(true);
		}else{
			this.webView.webView.getSettings().setSupportZoom(false);
			this.webView.webView.getSettings().setBuiltInZoomControls(false);
		}
		return false;
	}

}
