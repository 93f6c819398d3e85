// Stand-in for the bundled ad SDK's video play record (play time in seconds, play state).
package com.tencent.mm.adapter;

public class VideoInfo {
	public String playTime = "0";
	public int playState;
}
