// Stand-in for the bundled ad SDK's listener on the shrink step (1.4x to 0.8x): when it ends, the
// grow-back step (ScaleGrowTask) is posted.
package com.tencent.mm.g.a.a.animation;

import android.view.animation.Animation;

final class ScaleEndListener implements Animation.AnimationListener {
	final ScaleStartTask task;

	ScaleEndListener(ScaleStartTask aTask) {
		this.task = aTask;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		this.task.owner.scheduleGrow();
	}

	public final void onAnimationRepeat(Animation animation) {
	}
}
