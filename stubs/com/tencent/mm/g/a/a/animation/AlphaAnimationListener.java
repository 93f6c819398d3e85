// Stand-in for the bundled ad SDK's listener on AlphaAnimationHelper's fade in (0 to 0.8): when it
// ends, the fade-out step (FadeOutTask) is posted, as UpdateTaskInfo does for the scale.
package com.tencent.mm.g.a.a.animation;

import android.view.animation.Animation;

final class AlphaAnimationListener implements Animation.AnimationListener {
	final AlphaAnimationHelper owner;

	AlphaAnimationListener(AlphaAnimationHelper aHelper) {
		this.owner = aHelper;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		this.owner.scheduleFadeOut();
	}

	public final void onAnimationRepeat(Animation animation) {
	}
}
