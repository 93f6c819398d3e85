/*
 * Finishes the DictsLoading activity whenever its dialog is dismissed; the isFinishing check stops
 * a second finish once one is already underway.
 */
package com.ixtenia.lotsdict;

import android.content.DialogInterface;

class DictsLoadingDismissListener implements DialogInterface.OnDismissListener {
	final DictsLoading loading;

	DictsLoadingDismissListener(DictsLoading loading) {
		this.loading = loading;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!loading.isFinishing()) {
			loading.finish();
		}
	}
}
