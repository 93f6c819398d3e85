/*
 * Click handler that dismisses the DictsLoading dialog first and then calls restartApp on the
 * activity.
 */
package com.ixtenia.lotsdict;

import android.view.View;

class DismissAndRetryClickListener implements View.OnClickListener {
	final DictsLoading loading;

	DismissAndRetryClickListener(DictsLoading loading) {
		this.loading = loading;
	}

	@Override
	public void onClick(View v) {
		loading.dialog.dismiss();
		loading.restartApp();
	}
}
