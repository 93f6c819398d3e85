/*
 * Holds the request, lifecycle, refresh thread and placeholder for one ad view, plus state flags
 * that subclasses read. Stopping clears these references; the web view, loaded flag and
 * placeholder cache are static and shared by every controller.
 */
package com.tencent.mm.g.a.a.controller;

import com.tencent.mm.ui.MmWebView;
import com.tencent.mm.ad.sdk.core.util.AdLogger;
import com.tencent.mm.g.a.a.thread.AdLifecycle;
import com.tencent.mm.g.a.a.thread.AdPlaceholder;
import com.tencent.mm.g.a.a.thread.AdRefreshThread;
import com.tencent.mm.g.a.a.thread.AdRequest;

import java.util.HashMap;

public class BaseAdController {
	protected AdRequest adRequest;
	protected AdLifecycle lifecycle;
	protected AdRefreshThread refreshThread;
	protected AdPlaceholder placeholder;
	protected String baseUrl;
	protected String cacheKey;
	
	public static MmWebView webView; 

	protected static HashMap<String,AdPlaceholder> cache = new HashMap<String,AdPlaceholder>();	

	public static boolean isLoaded = false;
	protected boolean loading;
	protected boolean started;
	protected boolean hidden;
	protected boolean stopped;
	protected boolean paused;
	protected boolean error;
	
	private void reset(){
		this.adRequest = null;
		this.refreshThread = null;
		this.placeholder = null;
		this.baseUrl = null;
		this.cacheKey = null;
		this.lifecycle = null;
	}


	public void stop() {
		// Stop does nothing unless started is set and stopped is clear; after it runs, started is
		// false, so a second call only logs.
		if (!this.started || this.stopped) {
			AdLogger.log("Adview cannot stop,it is already stop");
			return;
		}
		AdLogger.log("baseController stop");
		reset();
		this.started = false;
	}
}
