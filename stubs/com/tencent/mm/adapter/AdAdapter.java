// Stand-in for the bundled ad SDK's video-ad adapter. It keeps the play record and state; the
// reports it would send are only logged.
package com.tencent.mm.adapter;

import com.tencent.mm.util.Logger;

public class AdAdapter {
	private final VideoInfo videoInfo = new VideoInfo();
	public boolean clickable;
	public boolean videoPrepared;
	public boolean videoClosed;

	public VideoInfo getVideoInfo() {
		return videoInfo;
	}

	public void reportPlay() {
		Logger.debug("AdsMOGO SDK", "play " + videoInfo.playTime + "s, state " + videoInfo.playState);
	}

	public void onVideoClosed() {
		videoClosed = true;
	}

	public void notifyVideoPrepared(boolean prepared) {
		videoPrepared = prepared;
	}

	public boolean isClickable() {
		return clickable;
	}
}
