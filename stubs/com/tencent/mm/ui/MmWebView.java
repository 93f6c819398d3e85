// Stand-in for the bundled ad SDK's full-screen ad page (web content and video ads). Ad serving is
// not rebuilt: it keeps the state its listeners and handlers use.
package com.tencent.mm.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

public class MmWebView extends Activity {
	String adapterKey;
	ContentWebView webView;
	VideoView videoView;
	View videoContainer;
	View videoOverlay;
	String videoPath;
	boolean playOnPrepared;
	private Uri videoUri;
	private boolean videoShowing;
	private boolean videoPaused;
	private int playedMillis;

	static void setVideoUri(MmWebView page, Uri uri) {
		page.videoUri = uri;
	}

	static void setVideoShowing(MmWebView page, boolean showing) {
		page.videoShowing = showing;
	}

	static void setPlayOnPrepared(MmWebView page, boolean play) {
		page.playOnPrepared = play;
	}

	/** A touch on a playing clickable video pauses it. */
	static void setVideoPaused(MmWebView page, boolean paused) {
		page.videoPaused = paused;
		if (paused) {
			page.videoView.pause();
		}
	}

	void playVideo() {
		videoShowing = true;
		videoView.start();
	}

	void refreshView() {
		if (webView != null) {
			webView.reload();
		}
	}

	/** Runs on a timer thread and records how far the video has played. */
	void updateProgress() {
		if (videoView != null) {
			playedMillis = videoView.getCurrentPosition();
		}
	}
}
