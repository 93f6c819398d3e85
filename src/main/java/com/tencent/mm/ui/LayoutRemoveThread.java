/*
 * Thread that passes the group to the layout's controller for release, away from the calling
 * thread.
 */
package com.tencent.mm.ui;

import android.view.ViewGroup;

final class LayoutRemoveThread extends Thread {
    private MmLayout layout;
    private ViewGroup group;

    LayoutRemoveThread(MmLayout layout, ViewGroup group) {
	this.layout = layout;
	this.group = group;
    }

    @Override
    public void run() {
	layout.controller.release(group);
    }
}
