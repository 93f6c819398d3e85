package com.ixtenia.lotsdict.base;

import android.view.MotionEvent;
import android.view.View;

class LeftBackTouchListener implements View.OnTouchListener
{
    final BaseActivity net;

    LeftBackTouchListener(BaseActivity n)
    {
        net = n;
    }

    /**
     * Fires on touch events rather than clicks. Returning false does not consume the event.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
        net.exitWithAnimation();
        return false;
    }

}
