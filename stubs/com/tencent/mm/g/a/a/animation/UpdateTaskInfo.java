// Stand-in for the bundled ad SDK's listener on ScaleAnimationHelper's grow (0 to 1.4x): when it
// ends, the shrink step (ScaleStartTask) is posted.
package com.tencent.mm.g.a.a.animation;

import android.view.animation.Animation;

final class UpdateTaskInfo implements Animation.AnimationListener {
	final ScaleAnimationHelper owner;

	UpdateTaskInfo(ScaleAnimationHelper aHelper) {
		this.owner = aHelper;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		this.owner.scheduleShrink();
	}

	public final void onAnimationRepeat(Animation animation) {
	}
}
