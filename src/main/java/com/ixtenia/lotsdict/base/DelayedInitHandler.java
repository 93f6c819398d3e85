/*
 * Handler that turns DELAY_INIT_MSG into a call to the activity's onDelayedInit; other messages
 * get only the default handling.
 */
package com.ixtenia.lotsdict.base;

import android.os.Handler;
import android.os.Message;

class DelayedInitHandler extends Handler {
	
	public static final int DELAY_INIT_MSG = 5188;
	
	final BaseActivity activity;

	DelayedInitHandler(BaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case DELAY_INIT_MSG:
				activity.onDelayedInit();
				break;
		}

		super.handleMessage(msg);
	}
	
}
