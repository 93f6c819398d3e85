// Stand-in for the bundled ad SDK's last fade step: from 0.4 up to fully opaque.
package com.tencent.mm.g.a.a.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

final class FadeInTask implements Runnable {
	final AlphaAnimationHelper owner;

	FadeInTask(AlphaAnimationHelper aHelper) {
		this.owner = aHelper;
	}

	public final void run() {
		AlphaAnimation alphaIn = new AlphaAnimation(0.4f, 1.0f);
		alphaIn.setDuration(300);
		alphaIn.setFillAfter(true);
		alphaIn.setInterpolator(new AccelerateInterpolator());
		this.owner.view.startAnimation(alphaIn);
	}
}
