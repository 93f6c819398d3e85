package com.tencent.mm.ui;

import java.util.TimerTask;

/**
 * Runs on a Timer thread. It reads the listener's layout and group when it fires and posts the
 * removal to the layout's handler.
 */
final class DelayedViewRemoveTask extends TimerTask {
    private ViewAnimationListener listener;

    DelayedViewRemoveTask(final ViewAnimationListener listener) {
	this.listener = listener;
    }

    @Override
    public void run() {
	this.listener.layout.handler.post(new ViewRemover(this.listener.layout,
		this.listener.group));
    }
}
