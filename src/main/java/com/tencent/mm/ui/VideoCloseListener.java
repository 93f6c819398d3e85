/*
 * Handles the close button of a playing video. It takes the adapter registered under the web
 * view's key out of the registry, records the watched time and a played state, then reports and
 * notifies the adapter. After that it finishes the web view and hides the video views.
 */
package com.tencent.mm.ui;

import android.view.View;

import com.tencent.mm.adapter.AdAdapter;
import com.tencent.mm.itl.VideoAdRegistry;

import java.util.HashMap;

final class VideoCloseListener implements View.OnClickListener {
	private MmWebView webView;
	
	VideoCloseListener(MmWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onClick(View v) {
		VideoAdRegistry.getInstance();
		HashMap<String, AdAdapter> adapters = VideoAdRegistry.getAdapters();
		if(adapters!=null && adapters.containsKey(webView.adapterKey) ){
			AdAdapter adapter = adapters.remove(webView.adapterKey);
			if(adapter!=null){
				// The position is in milliseconds, so 12,345 ms records "12" seconds.
				adapter.getVideoInfo().playTime = "" + (this.webView.videoView.getCurrentPosition() / 1000);
				adapter.getVideoInfo().playState = 1;
				adapter.reportPlay();
				adapter.onVideoClosed();
			}
		}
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
