/*
 * Opens the ad SDK's "more" view, then cancels the exit dialog, which fires the dialog's cancel
 * listener. A null dialog is skipped.
 */
package com.ixtenia.lotsdict.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ads.sdk.AdSdk;

class ExitDialogMoreListener implements View.OnClickListener {

	final ExitDialogManager manager;

	private final Context context;
	private final Dialog dialog;

	ExitDialogMoreListener(ExitDialogManager manager, Context context, Dialog dialog) {
		this.manager = manager;
		this.context = context;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		AdSdk.getInstance(context).showMore(context);
		if (dialog != null)
			dialog.cancel();
	}
}
