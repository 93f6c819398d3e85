package com.tencent.mm.ui;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs on a Timer thread. It reads the listener's layout and group when it fires and posts the
 * removal to the layout's handler, then cancels its timer so that the timer's thread ends.
 */
final class DelayedViewRemoveTask extends TimerTask {
    private ViewAnimationListener listener;
    private final Timer timer;

    DelayedViewRemoveTask(final ViewAnimationListener listener, final Timer timer) {
	this.listener = listener;
	this.timer = timer;
    }

    @Override
    public void run() {
	this.listener.layout.handler.post(new ViewRemover(this.listener.layout,
		this.listener.group));
	this.timer.cancel();
    }
}
