/*
 * Confirm handler for a HomePage dialog: dismisses the dialog if present, stores the exited flag
 * as true through AppUtil, then finishes HomePage.
 */
package com.ixtenia.lotsdict;

import android.content.DialogInterface;

import com.ixtenia.lotsdict.util.AppUtil;

class HomePageConfirmListener implements DialogInterface.OnClickListener {
	final HomePage page;

	HomePageConfirmListener(HomePage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (dialog != null) {
			dialog.dismiss();
		}

		AppUtil.setExited(page, true);
		page.finish();
	}
}
