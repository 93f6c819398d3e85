/*
 * Handles a playback failure. It logs the error codes, tells the registered adapter the video
 * could not be prepared, and hides the video views. It then finishes the web view and deletes the
 * local video file on a background thread. Unlike close and completion, it leaves the adapter in
 * the registry.
 */
package com.tencent.mm.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.tencent.mm.adapter.AdAdapter;
import com.tencent.mm.itl.VideoAdRegistry;
import com.tencent.mm.util.Logger;

import java.util.HashMap;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
	
	final MmWebView webView;

	VideoErrorListener(MmWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Logger.error("AdsMOGO SDK", what + "   " + extra);
		Logger.error("AdsMOGO SDK", "Can not play video");
		VideoAdRegistry.getInstance();
		HashMap<String, AdAdapter> adapters = VideoAdRegistry.getAdapters();
		if(adapters!=null 
				&& adapters.containsKey(webView.adapterKey) ){
			AdAdapter adapter = adapters.get(webView.adapterKey);
			if(adapter!=null)
				adapter.notifyVideoPrepared(false);
		}
		MmWebView.setVideoShowing(webView, false);
		if(webView.videoContainer!=null)
			webView.videoContainer.setVisibility(View.GONE);
		if(webView.videoOverlay!=null)
			webView.videoOverlay.setVisibility(View.GONE);
		if(webView.videoView!=null){
			webView.videoView.setVisibility(View.GONE);
			MmWebView.setVideoUri(webView, null);		
		}
		webView.finish();
		// VideoFileDeleter gets the file path through this listener's webView field.
		new VideoFileDeleter(this).start();
		// Returning true marks the error as handled, so the MediaPlayer does not also call its
		// completion listener.
		return true;
	}
}
