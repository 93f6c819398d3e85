/*
 * Builds a dialog with no window title whose whole content is one padded TextView holding the
 * message. create returns the dialog unshown, so the caller must call show.
 */
package com.ixtenia.lotsdict.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog that only shows a message. The back key closes it, and so does a touch outside it
 * when it was created with cancelOnTouchOutside.
 */
public class MessageDialog extends Dialog {

	public MessageDialog(Context context) {
		super(context);
	}

	public static MessageDialog create(Context context, String message,
			boolean cancelOnTouchOutside) {
		MessageDialog dialog = new MessageDialog(context);
		// Requested before setContentView below, as Android requires for window features.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView messageText = new TextView(context);
		// 20 dp converted to pixels, for example 40 px at density 2.
		int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
		messageText.setPadding(padding, padding, padding, padding);
		messageText.setText(message);
		dialog.setContentView(messageText);
		dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		return dialog;
	}
}
