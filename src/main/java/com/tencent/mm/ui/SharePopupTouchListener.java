/*
 * Gives a share popup item pressed feedback and click handling. On touch-down the text turns gray.
 * On touch-up the text turns blue again; if the finger lifted inside the view's visible area, the
 * popup's item listener gets the item layout and the popup is dismissed. A release outside only
 * logs the coordinates.
 */
package com.tencent.mm.ui;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.util.Logger;

final class SharePopupTouchListener implements View.OnTouchListener {

    private SharePopup popup;
    private TextView textView;
    private LinearLayout layout;

    SharePopupTouchListener(SharePopup popup, final TextView textView,
	    final LinearLayout layout) {
	this.popup = popup;
	this.textView = textView;
	this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	try {
	    switch (event.getAction()) {
	    case MotionEvent.ACTION_UP: {
		if (textView != null) {
		    textView.setTextColor(Color.rgb(0, 122, 255));
		}
		Rect rect = new Rect();
		v.getLocalVisibleRect(rect);
		// The visible rect is in the view's own coordinates, like getX and getY, so sliding off
		// the item before lifting cancels the click.
		if (event.getX() >= rect.left && event.getX() <= rect.right
			&& event.getY() >= rect.top
			&& event.getY() <= rect.bottom) {
		    if (SharePopup.getItemListener(popup) != null) {
			SharePopup.getItemListener(popup).onClick(layout);
		    }
		    popup.dismiss();
		} else {
		    Logger.debug("AdsMOGO SDK",
			    event.getX() + "," + rect.left + ","
				    + rect.right + "," + rect.top + ","
				    + rect.bottom + "," + event.getY());
		}
		break;
	    }
	    case MotionEvent.ACTION_DOWN: {
		if (textView != null) {
		    textView.setTextColor(Color.GRAY);
		}
		break;
	    }
	    }
	} catch (Exception e) {
	    Logger.info("AdsMOGO SDK", "sharePopup e:" + e.getMessage());
	}
	// Consuming every event keeps the down-up sequence coming to this listener. Any exception is
	// logged, not thrown.
	return true;
    }

}
