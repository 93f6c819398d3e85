// Stand-in for the bundled ad SDK's step after an offset (translate) animation: the animation is
// cleared and the view is moved by the animated offset, so it stays where the animation left it.
package com.tencent.mm.g.a.a.animation;

final class OffsetEndTask implements Runnable {
	final AnimationEndPoster poster;

	OffsetEndTask(AnimationEndPoster aPoster) {
		this.poster = aPoster;
	}

	public final void run() {
		this.poster.view.clearAnimation();
		this.poster.view.setTranslationX(this.poster.view.getTranslationX()
				+ this.poster.toOffset - this.poster.fromOffset);
	}
}
