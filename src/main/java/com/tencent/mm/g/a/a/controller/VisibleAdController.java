/*
 * Adds pause, resume and a refresh interval to the base controller; resuming asks the refresh
 * thread for a refresh only when no state flag blocks it.
 */
package com.tencent.mm.g.a.a.controller;

import com.tencent.mm.ad.sdk.core.util.AdLogger;

public class VisibleAdController extends BaseAdController{
	
	private int refreshTime;
	
	public final void onVisiblePause(){
		AdLogger.log("visibileParse");
		this.paused = true;
	}
	
	public void setRefreshTime(int refreshTime){
		this.refreshTime = refreshTime;
		// -1 turns refreshing off and is kept as is; any other value is raised to at least 20, so
		// 5 becomes 20 and 30 stays 30.
		if(refreshTime != -1){
			if(refreshTime < 20){
				this.refreshTime = 20;
			}
		}
	}

	public final void onVisibleResume(){
		AdLogger.log("visibileResume");
		this.paused = false;
		this.tryLoadAd();
	}

	public final void tryLoadAd(){
		AdLogger.log(String.valueOf(refreshTime != -1)+String.valueOf(loading)+String.valueOf(error)+String.valueOf(hidden)+String.valueOf(stopped)+String.valueOf(paused));
		if(refreshTime != -1 && !loading && !error && !stopped && !hidden && !paused){
			if(refreshThread != null){
				refreshThread.scheduleRefresh();
			}
		}
	}
	
}
