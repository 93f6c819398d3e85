// Stand-in for the bundled ad SDK's pairing of a banner layout with the parent view that lays it out.
package com.tencent.mm.ui;

import android.widget.RelativeLayout;

final class LayoutHolder {
	final RelativeLayout parent;
	final MmLayout layout;

	LayoutHolder(RelativeLayout parent, MmLayout layout) {
		this.parent = parent;
		this.layout = layout;
	}
}
