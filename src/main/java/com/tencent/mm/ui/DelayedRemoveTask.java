/*
 * Timer task that clears the layout's pending view, then posts removal of the group to the
 * layout's handler so the view change runs on the handler's thread.
 */
package com.tencent.mm.ui;

import android.view.ViewGroup;

import java.util.TimerTask;

final class DelayedRemoveTask extends TimerTask {
    private MmLayout layout;
    private ViewGroup group;

    DelayedRemoveTask(MmLayout layout, ViewGroup group) {
	this.layout = layout;
	this.group = group;
    }

    @Override
    public void run() {
	this.layout.clearPendingView();
	this.layout.handler.post(new ViewRemover(this.layout, this.group));
    }
}
