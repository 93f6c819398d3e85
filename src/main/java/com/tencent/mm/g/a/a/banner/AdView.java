package com.tencent.mm.g.a.a.banner;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.mm.g.a.a.controller.VisibleAdController;
import com.tencent.mm.ad.sdk.core.util.AdLogger;

/**
 * 定制式广告View
 */
public class AdView extends LinearLayout {
	private VisibleAdController controller;
	private int visibilityState;
	private AdBannerListener bannerListener;

	/**
	 * <p>停止展现广告</p>
	 */
	public void stopAd() {
		// Each ad call does nothing while there is no controller.
		if (controller != null){
			controller.stop();
		}
	}

	/**
	 * <p>暂停展现广告</p>
	 */
	public void pauseAd() {
		if (controller != null){
			controller.onVisiblePause();
		}
	}

	/**
	 * <p>恢复展现广告</p>
	 */
	public void resumeAd() {
		if (controller != null){
			controller.onVisibleResume();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		AdLogger.log("AdView stop");
		this.stopAd();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		// Window visibilities other than VISIBLE and GONE leave the state unchanged.
		if (visibility == View.VISIBLE) {
			if (visibilityState == View.VISIBLE) {
				setVisibility(View.VISIBLE);
				this.resumeAd();
			}
		} else if (visibility == View.GONE) {
			// A view the caller already hid keeps that state, so showing the window later neither
			// reveals it nor resumes ads.
			if (getVisibility() != View.VISIBLE) {
				visibilityState = getVisibility();
			} else {
				// Recording VISIBLE here is what lets the next window show make the view visible again
				// and resume ads.
				visibilityState = View.VISIBLE;
				setVisibility(View.INVISIBLE);
				this.pauseAd();
			}
		}
		super.onWindowVisibilityChanged(visibility);
	}
	
	
	/**
	 * <p>
	 * Set the banner listener.
	 * </p>
	 * 
	 * @param listener
	 *            is the AdBanner listener.
	 */
	public void setAdBannerListener(AdBannerListener listener) {
		this.bannerListener = listener;
	}

	/**
	 * <p>
	 * Sets the refresh time interval
	 * </p>
	 * 
	 * @param refreshTime
	 *            is the refresh interval
	 */
	public void setAdRefreshTime(int refreshTime) {
		if(this.controller != null){
			this.controller.setRefreshTime(refreshTime);
		}
	}

	protected AdView(Context context) {
		super(context);
	}

}
