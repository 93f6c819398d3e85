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
	 * Leaves when the finger lifts. The events are consumed, so the view gets the whole touch.
	 */
	public boolean onTouch(View arg0, MotionEvent arg1)
	{
		if (arg1.getAction() == MotionEvent.ACTION_UP)
			net.exitWithAnimation();
		return true;
	}

}
