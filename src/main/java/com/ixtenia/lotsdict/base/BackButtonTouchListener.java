package com.ixtenia.lotsdict.base;

import android.view.MotionEvent;
import android.view.View;

class BackButtonTouchListener implements View.OnTouchListener
{

	final BaseActivity net;

	BackButtonTouchListener(BaseActivity n)
	{
		net = n;
	}

	/**
	 * Runs on touch events, not only on a completed tap. Returning false leaves the event
	 * unconsumed.
	 */
	public boolean onTouch(View arg0, MotionEvent arg1)
	{
		net.exitWithAnimation();
		return false;
	}

}
