/*
 * Finishes the DictsLoading activity when its dialog is cancelled, skipping the call if the
 * activity is already finishing.
 */
package com.ixtenia.lotsdict;

import android.content.DialogInterface;

class DictsLoadingCancelListener implements DialogInterface.OnCancelListener {
	final DictsLoading loading;

	DictsLoadingCancelListener(DictsLoading loading) {
		this.loading = loading;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if (!loading.isFinishing()) {
			loading.finish();
		}
	}
}
