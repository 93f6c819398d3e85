/*
 * Runnable that asks for a new ad through MmLayout.requestAd.
 */
package com.tencent.mm.ui;

final class LayoutRefreshTask implements Runnable {
    private MmLayout layout;

    LayoutRefreshTask(MmLayout layout) {
	this.layout = layout;
    }

    @Override
    public void run() {
	MmLayout.requestAd(this.layout);
    }
}
