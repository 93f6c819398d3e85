/*
 * Handles the end of playback the same way the close button does, but records the full duration as
 * play time. The adapter is taken out of the registry, reported and told the video closed. Then
 * the player stops, the web view finishes and the video views are hidden.
 */
package com.tencent.mm.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.tencent.mm.adapter.AdAdapter;
import com.tencent.mm.itl.VideoAdRegistry;

import java.util.HashMap;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

	private MmWebView webView;

	VideoCompletionListener(MmWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		VideoAdRegistry.getInstance();
		HashMap<String, AdAdapter> adapters = VideoAdRegistry.getAdapters();
		if(adapters!=null && adapters.containsKey(webView.adapterKey) ){
			AdAdapter adapter = adapters.remove(webView.adapterKey);
			if(adapter!=null){
				// The duration is in milliseconds, so 30,500 records "30".
				adapter.getVideoInfo().playTime = "" + (this.webView.videoView.getDuration() / 1000);
				adapter.getVideoInfo().playState = 1;
				adapter.reportPlay();
				adapter.onVideoClosed();
			}
		}
		mp.stop();
		this.webView.finish();
		MmWebView.setVideoShowing(this.webView, false);
		this.webView.videoContainer.setVisibility(View.GONE);
		if(this.webView.videoOverlay!=null){
			this.webView.videoOverlay.setVisibility(View.GONE);
		}
		this.webView.videoView.setVisibility(View.GONE);
		MmWebView.setVideoUri(this.webView, null);
	}

}
