/*
 * Runnable that hides a view and removes it from the layout. It is posted to the layout's handler,
 * so the removal runs on that thread. A null view is ignored.
 */
package com.tencent.mm.ui;

import android.view.View;

final class ViewRemover implements Runnable {
    private MmLayout layout;
    private View view;

    public ViewRemover(MmLayout layout, View view) {
	this.layout = layout;
	this.view = view;
    }

    @Override
    public void run() {
	if (this.view != null) {
	    this.view.setVisibility(View.GONE);
	    this.layout.removeView(this.view);
	}
    }
}
