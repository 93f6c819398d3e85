/*
 * Click handler that dismisses the DictsLoading dialog and then finishes the activity, in that
 * order.
 */
package com.ixtenia.lotsdict;

import android.view.View;

class DismissAndFinishClickListener implements View.OnClickListener {
	final DictsLoading loading;

	DismissAndFinishClickListener(DictsLoading loading) {
		this.loading = loading;
	}

	@Override
	public void onClick(View v) {
		loading.dialog.dismiss();
		loading.finish();
	}
}
