/*
 * Grows a view from nothing to 1.4 times its size about its center over 700 ms, and can post tasks
 * holding this helper to the view's queue.
 */
package com.tencent.mm.g.a.a.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;

public class ScaleAnimationHelper {
	View view;

	public ScaleAnimationHelper(View aView) {
		this.view = aView;
	}
	
	final void scheduleShrink() {
		view.post(new ScaleStartTask(this));
	}

	final void scheduleGrow() {
		view.post(new ScaleGrowTask(this));
	}
	
	public void startScaleAnimation() {
		// Fill-after keeps the 1.4 scale after the animation ends, which is the size the shrink
		// task's animation starts from.
		ScaleAnimation scaleIn = 
			new ScaleAnimation(0, 1.4f, 0, 1.4f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF,0.5f);
		scaleIn.setDuration(700);
		scaleIn.setFillAfter(true);
		scaleIn.setInterpolator(new AccelerateInterpolator());
		scaleIn.setAnimationListener(new UpdateTaskInfo(this));
		this.view.startAnimation(scaleIn);
	}
}
