/*
 * Runnable that applies the given RelativeLayout parameters to the layout's ad view inside the
 * holder's parent. The change can be posted so it runs on the view thread.
 */
package com.tencent.mm.ui;

import android.widget.RelativeLayout;

final class LayoutParamsUpdater implements Runnable {
    private LayoutHolder holder;
    private RelativeLayout.LayoutParams params;

    LayoutParamsUpdater(LayoutHolder holder, RelativeLayout.LayoutParams params) {
	this.holder = holder;
	this.params = params;
    }

    @Override
    public void run() {
	this.holder.parent.updateViewLayout(this.holder.layout.adView, this.params);
    }
}
