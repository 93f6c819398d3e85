/*
 * Runnable that executes a new AdTask for the second constructor argument's layout each time it
 * runs.
 */
package com.tencent.mm.ui;

import com.tencent.mm.controller.tasks.AdTask;

final class LayoutActionTask implements Runnable {
    private MmLayout layout;

    public LayoutActionTask(MmLayout context, MmLayout layout) {
	this.layout = layout;
    }

    @Override
    public void run() {
	new AdTask(this.layout).execute();
    }
}
