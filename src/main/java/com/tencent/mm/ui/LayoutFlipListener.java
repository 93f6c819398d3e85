/*
 * Removes the old ad group at the flip's midpoint. The first progress past 0.5 while flipPending
 * is set clears the flag, so removal happens once per flip. Before removing the group it destroys
 * a PopupContentView's content, whether the group is one or holds one as a direct child.
 */
package com.tencent.mm.ui;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.mm.animation.FlipListener;

final class LayoutFlipListener implements FlipListener {
    private MmLayout layout;
    private ViewGroup group;

    LayoutFlipListener(MmLayout layout, ViewGroup group) {
	this.layout = layout;
	this.group = group;
    }

    @Override
    public void onProgress(float percent) {
	if (percent > 0.5F & this.layout.flipPending) {
	    MmLayout.setFlipPending(this.layout, false);
	    if (this.group != null) {
		if (!(group instanceof PopupContentView)) {
		    int childCount = group.getChildCount();
		    for (int i = 0; i < childCount; i++) {
			View child = group.getChildAt(i);
			if (child instanceof PopupContentView) {
			    ((PopupContentView) child).content.destroy();
			    break;
			}
		    }
		} else {
		    ((PopupContentView) group).content.destroy();
		}
		this.layout.removeView(this.group);
	    }
	}
    }
}
