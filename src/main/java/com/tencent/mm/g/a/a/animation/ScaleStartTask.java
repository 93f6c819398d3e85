/*
 * Runnable posted by the scale helper's scheduleShrink that shrinks the helper's view from 1.4 to
 * 0.8 about its center over 500 ms, picking up from the 1.4 size the grow animation leaves.
 */
package com.tencent.mm.g.a.a.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;

final class ScaleStartTask implements Runnable{	
	final ScaleAnimationHelper owner;
	
	ScaleStartTask(ScaleAnimationHelper aHelper) {
		this.owner = aHelper;
	}
	
	public final void run() {
		ScaleAnimation scaleOut = new ScaleAnimation(1.4f, 0.8f, 1.4f, 0.8f, ScaleAnimation.RELATIVE_TO_SELF,
				0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleOut.setDuration(500);
		scaleOut.setFillAfter(true);
		scaleOut.setInterpolator(new AccelerateInterpolator());
		scaleOut.setAnimationListener(new ScaleEndListener(this));
		this.owner.view.startAnimation(scaleOut);
	}
}
