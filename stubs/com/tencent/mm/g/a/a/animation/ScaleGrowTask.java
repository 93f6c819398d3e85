// Stand-in for the bundled ad SDK's last scale step: from 0.8x, where the shrink ends, back to the
// view's own size, so the bounce ends at 1x.
package com.tencent.mm.g.a.a.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;

final class ScaleGrowTask implements Runnable {
	final ScaleAnimationHelper owner;

	ScaleGrowTask(ScaleAnimationHelper aHelper) {
		this.owner = aHelper;
	}

	public final void run() {
		ScaleAnimation scaleBack = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF,
				0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleBack.setDuration(300);
		scaleBack.setFillAfter(true);
		scaleBack.setInterpolator(new AccelerateInterpolator());
		this.owner.view.startAnimation(scaleBack);
	}
}
