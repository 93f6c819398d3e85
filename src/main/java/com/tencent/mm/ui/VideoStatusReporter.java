/*
 * Runs on its own thread after playback starts and tells the web view's registered adapter the
 * video was prepared. It only reads the registry and leaves the adapter in place.
 */
package com.tencent.mm.ui;

import com.tencent.mm.adapter.AdAdapter;
import com.tencent.mm.itl.VideoAdRegistry;

import java.util.HashMap;

final class VideoStatusReporter implements Runnable {
	private VideoPreparedListener listener;
	
	VideoStatusReporter(VideoPreparedListener listener){
		this.listener = listener;
	}
	
	@SuppressWarnings("static-access")
	@Override
	public void run() {
		try {
			// Waits about one second before reporting. An interrupt is printed and the report goes
			// ahead early.
			Thread.currentThread().sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		VideoAdRegistry.getInstance();
		HashMap<String, AdAdapter> adapters = VideoAdRegistry.getAdapters();
		if(adapters!=null 
				&& adapters.containsKey(listener.webView.adapterKey) ){
			AdAdapter adapter = adapters.get(listener.webView.adapterKey);
			if(adapter!=null)
				adapter.notifyVideoPrepared(true);
		}
	}
}
