/*
 * Starts a 700 ms accelerating fade of the held view and posts task objects that each receive this
 * helper onto the view's queue, so they run on the UI thread later.
 */
package com.tencent.mm.g.a.a.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

public class AlphaAnimationHelper {
	View view;

	public AlphaAnimationHelper(View aView) {
		this.view = aView;
	}
	
	final void scheduleFadeIn() {
		view.post(new FadeInTask(this));
	}
	
	final void scheduleFadeOut() {
		view.post(new FadeOutTask(this));
	}

	public void startFadeAnimation() {
		// Opacity runs from 0 to 0.8, and fill-after keeps the view at 0.8 once the animation
		// ends.
		AlphaAnimation alphaIn = new AlphaAnimation(0.0f, 0.8f);
		alphaIn.setDuration(700);
		alphaIn.setFillAfter(true);
		alphaIn.setInterpolator(new AccelerateInterpolator());
		alphaIn.setAnimationListener(new AlphaAnimationListener(this));
		this.view.startAnimation(alphaIn);
	}
}
