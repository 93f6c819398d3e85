// Stand-in for the bundled ad SDK's registry of video-ad adapters, keyed by MmWebView.adapterKey.
package com.tencent.mm.itl;

import com.tencent.mm.adapter.AdAdapter;

import java.util.HashMap;

public class VideoAdRegistry {
	private static VideoAdRegistry instance;
	private static final HashMap<String, AdAdapter> adapters = new HashMap<String, AdAdapter>();

	public static VideoAdRegistry getInstance() {
		if (instance == null) {
			instance = new VideoAdRegistry();
		}
		return instance;
	}

	public static HashMap<String, AdAdapter> getAdapters() {
		return adapters;
	}
}
