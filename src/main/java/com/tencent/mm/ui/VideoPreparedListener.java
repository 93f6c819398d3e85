/*
 * Starts playback on prepare when it was requested, and clears the request so a later prepare does
 * not restart it. Readiness is reported on a separate thread.
 */
package com.tencent.mm.ui;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	
	final MmWebView webView;

	VideoPreparedListener(MmWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if(webView.playOnPrepared){
			webView.playVideo();
			new Thread(new VideoStatusReporter(this)).start();
			MmWebView.setPlayOnPrepared(webView, false);
		}
	}
}
