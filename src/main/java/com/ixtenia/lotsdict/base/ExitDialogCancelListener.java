/*
 * When the exit dialog is cancelled, removes every child view from the content layout it was
 * given, which holds the message and the ad.
 */
package com.ixtenia.lotsdict.base;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

class ExitDialogCancelListener implements DialogInterface.OnCancelListener {

	final ExitDialogManager manager;

	private final RelativeLayout layout;

	ExitDialogCancelListener(ExitDialogManager manager, RelativeLayout layout) {
		this.manager = manager;
		this.layout = layout;
	}

	public void onCancel(DialogInterface dialogInterface) {
		layout.removeAllViews();
	}
}
