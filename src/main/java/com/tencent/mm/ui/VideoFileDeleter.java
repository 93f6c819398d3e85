/*
 * Thread that deletes the web view's local video file, if it exists, and logs whether the deletion
 * succeeded.
 */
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
		File videoFile = new File(listener.webView.videoPath);
		if(videoFile.exists())
			Logger.debug("AdsMOGO SDK", "Delete local video is " + videoFile.delete());
	}
}
