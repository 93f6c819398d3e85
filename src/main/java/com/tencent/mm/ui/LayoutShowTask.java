/*
 * Runnable that starts the layout's ad controller. On first use it creates the controller from the
 * layout and its config, and later runs reuse that controller.
 */
package com.tencent.mm.ui;

import com.tencent.mm.controller.AdController;

public final class LayoutShowTask implements Runnable {
    private MmLayout layout;

    public LayoutShowTask(MmLayout layout) {
	this.layout = layout;
    }

    @Override
    public void run() {
	if (this.layout.controller == null) {
	    this.layout.controller = new AdController(this.layout, this.layout.config);
	}
	this.layout.controller.start(true);
    }

}
