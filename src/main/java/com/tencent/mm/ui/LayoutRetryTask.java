/*
 * Runnable that retries placing an ad group into the layout's container with a gravity and
 * optional x, y offsets. It holds the layout weakly, so if the layout is collected before the
 * retry runs, nothing happens.
 */
package com.tencent.mm.ui;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class LayoutRetryTask implements Runnable {
    private int gravity;
    private ViewGroup group;
    private WeakReference<MmLayout> layoutRef;

    private int x;
    private int y;

    public LayoutRetryTask(MmLayout context, ViewGroup group, int gravity) {
	// -3 marks an offset as not given. The three-argument form keeps it for both x and y.
	this.x = -3;
	this.y = -3;
	this.layoutRef = new WeakReference<MmLayout>(context);
	this.group = group;
	this.gravity = gravity;
    }

    public LayoutRetryTask(MmLayout context, ViewGroup group, int gravity,
	int x, int y) {
	this.x = -3;
	this.y = -3;
	this.layoutRef = new WeakReference<MmLayout>(context);
	this.group = group;
	this.x = x;
	this.y = y;
	this.gravity = gravity;
    }

    @Override
    public void run() {
	MmLayout layout = this.layoutRef.get();
	if (layout != null) {
	    layout.addAdView(layout.container, this.group, this.gravity, this.x, this.y);
	}
    }
}
