/*
 * Animation listener that, when an animation ends, posts a task holding itself to the view, so the
 * stored view and offsets reach that task on a later pass of the view's queue.
 */
package com.tencent.mm.g.a.a.animation;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndPoster implements Animation.AnimationListener{
	final View view;
	final float fromOffset;
	final float toOffset;
	
	AnimationEndPoster(View aView, float aFromOffset, float aToOffset) {
		this.view = aView;
		this.fromOffset = aFromOffset;
		this.toOffset = aToOffset;
	}
	
	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		this.view.post(new OffsetEndTask(this));
	}

	public final void onAnimationRepeat(Animation animation) {
	}
}
