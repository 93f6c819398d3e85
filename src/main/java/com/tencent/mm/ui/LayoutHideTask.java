/*
 * Runnable that sends a StatusRequest for the layout's context and then refreshes the layout
 * through updateState.
 */
package com.tencent.mm.ui;

import com.tencent.mm.controller.data.request.StatusRequest;

final class LayoutHideTask implements Runnable {
    private MmLayout layout;

    LayoutHideTask(MmLayout layout) {
	this.layout = layout;
    }

    @Override
    public void run() {
	new StatusRequest(this.layout.contextReference.get()).execute();
	this.layout.updateState();
    }
}
