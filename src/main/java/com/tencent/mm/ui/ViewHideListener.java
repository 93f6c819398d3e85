/*
 * Sets the given view to GONE when its animation ends. The view stays visible for the whole
 * animation and then drops out of the layout.
 */
package com.tencent.mm.ui;

import android.view.View;
import android.view.animation.Animation;

final class ViewHideListener implements Animation.AnimationListener {
    private View view;

    ViewHideListener(final MmWebView webView, final View view) {
	this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
	this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
