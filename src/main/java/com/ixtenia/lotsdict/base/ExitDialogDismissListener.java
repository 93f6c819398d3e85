/*
 * Cancel-button handler. It calls cancel rather than dismiss, so the dialog's cancel listener also
 * runs and clears its content.
 */
package com.ixtenia.lotsdict.base;

import android.app.Dialog;
import android.view.View;

class ExitDialogDismissListener implements View.OnClickListener {

	final ExitDialogManager manager;

	private final Dialog dialog;

	ExitDialogDismissListener(ExitDialogManager manager, Dialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		dialog.cancel();
	}

}
