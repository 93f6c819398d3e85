// Stand-in for the bundled ad SDK's banner controller. Ad serving is not rebuilt: start and release
// only log.
package com.tencent.mm.controller;

import android.view.ViewGroup;

import com.tencent.mm.itl.MmConfigCenter;
import com.tencent.mm.ui.MmLayout;
import com.tencent.mm.util.Logger;

public class AdController {
	private final MmLayout layout;
	private final MmConfigCenter config;

	public AdController(MmLayout layout, MmConfigCenter config) {
		this.layout = layout;
		this.config = config;
	}

	public void start(boolean firstRequest) {
		Logger.d("AdsMOGO SDK", "controller start, ad type " + config.getAdType());
	}

	public void release(ViewGroup group) {
		Logger.d("AdsMOGO SDK", "controller release");
	}
}
