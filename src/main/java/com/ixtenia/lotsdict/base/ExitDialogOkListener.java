/*
 * Confirm handler for the fallback exit prompt: it cancels the dialog if there is one, then
 * finishes the activity. The context passed in must therefore be an Activity.
 */
package com.ixtenia.lotsdict.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

class ExitDialogOkListener implements DialogInterface.OnClickListener {

	final ExitDialogManager manager;

	private final Context context;

	ExitDialogOkListener(ExitDialogManager manager, Context context) {
		this.manager = manager;
		this.context = context;

	}

	public void onClick(DialogInterface dlg, int which) {
		if (dlg != null)
			dlg.cancel();
		
		((Activity)context).finish();
	}
}
