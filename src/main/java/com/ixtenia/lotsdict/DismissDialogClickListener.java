/*
 * Dialog button handler for HomePage that only dismisses the dialog it was clicked in, doing
 * nothing when that dialog is null.
 */
package com.ixtenia.lotsdict;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
	final HomePage page;

	DismissDialogClickListener(HomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
