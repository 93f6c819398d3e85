// Stand-in for the bundled ad SDK's banner host view (ad serving is not rebuilt): it keeps its helpers'
// state, shows only while its activity is in front and ads are on, and holds the app-wide ad switch.
package com.tencent.mm.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.mm.controller.AdController;
import com.tencent.mm.controller.customevent.CustomEventConfig;
import com.tencent.mm.itl.AdContext;
import com.tencent.mm.itl.MmConfigCenter;

import java.lang.ref.WeakReference;

public class MmLayout extends RelativeLayout implements AdContext {
	private static boolean allAdEnabled = true;

	WeakReference<Activity> activityReference;
	WeakReference<Context> contextReference;
	boolean activityVisible = true;
	final Handler handler = new Handler(Looper.getMainLooper());
	ViewGroup pendingView;
	boolean flipPending;
	AdController controller;
	MmConfigCenter config = new MmConfigCenter();
	RelativeLayout container;
	View adView;
	private CustomEventConfig customEventConfig;
	private int animationType;

	public MmLayout(Activity activity) {
		super(activity);
		this.activityReference = new WeakReference<Activity>(activity);
		this.contextReference = new WeakReference<Context>(activity);
		this.container = this;
		activity.getApplication().registerActivityLifecycleCallbacks(new ActivityVisibilityCallbacks(this));
	}

	/** Whether ads are switched off for the whole app. */
	public static boolean isAllAdDisabled() {
		return !allAdEnabled;
	}

	public static void setAllADEnable(boolean enable) {
		allAdEnabled = enable;
	}

	/** Marks the outgoing group of an ad switch as waiting for removal. */
	static void setPendingView(MmLayout layout, ViewGroup group) {
		layout.pendingView = group;
	}

	static void setFlipPending(MmLayout layout, boolean pending) {
		layout.flipPending = pending;
	}

	/** Requests a new ad, unless ads are switched off. */
	static void requestAd(MmLayout layout) {
		if (allAdEnabled) {
			layout.handler.post(new LayoutActionTask(layout, layout));
		}
	}

	public MmConfigCenter getMmConfigCenter() {
		return config;
	}

	public CustomEventConfig getCustomEventConfig() {
		return customEventConfig;
	}

	/** Shown while its activity is in the foreground and ads are on, hidden otherwise. */
	void updateState() {
		setVisibility(activityVisible && allAdEnabled ? View.VISIBLE : View.GONE);
	}

	void clearPendingView() {
		pendingView = null;
	}

	/** 0 for no shake after an ad switch. */
	int getAnimationType() {
		return animationType;
	}

	/** Adds an ad group to the container at (x, y), or placed by gravity when both are -3. */
	void addAdView(RelativeLayout container, ViewGroup group, int gravity, int x, int y) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (x == -3 && y == -3) {
			container.setGravity(gravity);
		} else {
			params.leftMargin = x;
			params.topMargin = y;
		}
		container.addView(group, params);
		adView = group;
	}
}
