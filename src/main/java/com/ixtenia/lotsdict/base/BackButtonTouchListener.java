package com.ixtenia.lotsdict.base;

import android.view.MotionEvent;
import android.view.View;

class BackButtonTouchListener implements View.OnTouchListener
{

	final BaseActivity activity;

	BackButtonTouchListener(BaseActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Leaves when the finger lifts. The events are consumed, so the view gets the whole touch.
	 */
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_UP)
			activity.exitWithAnimation();
		return true;
	}

}
