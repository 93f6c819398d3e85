/*
 * Runnable that executes a new ReportSender for the weakly held layout each time it runs.
 */
package com.tencent.mm.ui;

import com.tencent.mm.controller.data.ReportSender;

import java.lang.ref.WeakReference;

final class ReportTask implements Runnable {
    private WeakReference<MmLayout> layoutRef;

    public ReportTask(MmLayout context, MmLayout layout) {
	this.layoutRef = new WeakReference<MmLayout>(layout);
    }

    @Override
    public void run() {
	new ReportSender(this.layoutRef.get()).execute();
    }
}
