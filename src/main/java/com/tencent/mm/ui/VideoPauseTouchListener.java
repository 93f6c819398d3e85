/*
 * Sets the web view's paused flag on touch while the video plays. It does so only when the adapter
 * for the web view's key is registered and reports itself clickable.
 */
package com.tencent.mm.ui;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.mm.adapter.AdAdapter;
import com.tencent.mm.itl.VideoAdRegistry;

import java.util.HashMap;

final class VideoPauseTouchListener implements View.OnTouchListener {

	private MmWebView webView;

	VideoPauseTouchListener(MmWebView webView) {
		this.webView = webView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(this.webView.videoView.isPlaying()){
			VideoAdRegistry.getInstance();
			HashMap<String, AdAdapter> adapters = VideoAdRegistry.getAdapters();
			if(adapters!=null && adapters.containsKey(webView.adapterKey) ){
			AdAdapter adapter = adapters.get(webView.adapterKey);
			if(adapter!=null && adapter.isClickable()){
				MmWebView.setVideoPaused(this.webView, true);
			}
			}
		}
		// Returning false leaves the touch to the view's own handling.
		return false;
	}

}
