// Stand-in for the bundled ad SDK's fade-out step: from 0.8, where the fade in ends, down to 0.4;
// when it ends, the fade-in step (FadeInTask) is posted.
package com.tencent.mm.g.a.a.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class FadeOutTask implements Runnable {
	final AlphaAnimationHelper owner;

	FadeOutTask(AlphaAnimationHelper aHelper) {
		this.owner = aHelper;
	}

	public final void run() {
		AlphaAnimation alphaOut = new AlphaAnimation(0.8f, 0.4f);
		alphaOut.setDuration(500);
		alphaOut.setFillAfter(true);
		alphaOut.setInterpolator(new AccelerateInterpolator());
		alphaOut.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				owner.scheduleFadeIn();
			}

			public void onAnimationRepeat(Animation animation) {
			}
		});
		this.owner.view.startAnimation(alphaOut);
	}
}
