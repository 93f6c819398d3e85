/*
 * Follows an ad view's transition animation. Constructing it with a group records that group as
 * the layout's pending view, and the layout is disabled while the animation runs. At the end, if
 * the pending view is still set, it clears it, hides the group and leaves removal to
 * DelayedViewRemoveTask. Then, for a nonzero animation type, it shakes the layout.
 */
package com.tencent.mm.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.tencent.mm.util.DisplayUtil;

import java.util.Timer;

final class ViewAnimationListener implements Animation.AnimationListener {
    ViewGroup group;
    final MmLayout layout;

    public ViewAnimationListener(MmLayout layout, ViewGroup viewGroup) {
	super();
	this.layout = layout;
	// A null group leaves pendingView untouched, and the end step then hides nothing.
	if (viewGroup != null) {
	    this.group = viewGroup;
	    MmLayout.setPendingView(this.layout, this.group);
	}
    }

    @Override
    public void onAnimationEnd(Animation animation) {
	this.layout.setEnabled(true);
	// The group is hidden at once. Its removal waits 50 ms on a Timer, which then posts it to the
	// handler and ends its own thread.
	if (this.layout.pendingView != null) {
	    this.layout.clearPendingView();
	    if (this.group != null) {
		this.group.setVisibility(View.GONE);
		Timer timer = new Timer();
		timer.schedule(new DelayedViewRemoveTask(this, timer),
			50);
	    }
	}
	// Every nonzero type gets the same shake, because both switch branches build identical
	// animations.
	int animationType = this.layout.getAnimationType();
	if (animationType != 0) {
	    Activity activity = this.layout.activityReference.get();
	    int w = this.layout.getWidth();
	    int h = this.layout.getHeight();
	    Animation shake;
	    double density = DisplayUtil.getDensity(activity);
	    // fall back to a 320x50 dip banner size when not laid out yet
	    if (w < 10) {
		w = DisplayUtil.dipToPx(320, density);
	    }
	    if (h < 10) {
		h = DisplayUtil.dipToPx(50, density);
	    }
	    switch (animationType) {
	    case 1:
		// Rocks between -5 and 5 degrees about the center for 50 ms per pass. Six reversing
		// repeats give 7 passes, about 350 ms.
		shake = new RotateAnimation(-5.0F, 5.0F, w / 2, h / 2);
		shake.setRepeatCount(6);
		shake.setRepeatMode(Animation.REVERSE);
		shake.setDuration(50L);
		break;
	    default:
		shake = new RotateAnimation(-5.0F, 5.0F, w / 2, h / 2);
		shake.setRepeatCount(6);
		shake.setRepeatMode(Animation.REVERSE);
		shake.setDuration(50L);
		break;
	    }
	    this.layout.startAnimation(shake);
	}
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
	// The layout stays disabled during the animation, and onAnimationEnd enables it again.
	this.layout.setEnabled(false);
    }
}
