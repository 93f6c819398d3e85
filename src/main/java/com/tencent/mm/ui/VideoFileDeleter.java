package com.tencent.mm.ui;

import com.tencent.mm.util.Logger;

import java.io.File;

final class VideoFileDeleter extends Thread {
	private VideoErrorListener listener;
	
	VideoFileDeleter(VideoErrorListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		// videoPath is read when the thread runs. The result of delete is only logged.
		File ads_file = new File(listener.webView.videoPath);
		if(ads_file.exists())
			Logger.debug("AdsMOGO SDK", "Delete local video is " + ads_file.delete());
	}
}
