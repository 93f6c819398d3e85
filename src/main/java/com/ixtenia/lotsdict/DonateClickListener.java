/*
 * Click handler that forwards any click on its view to DonateActivity.pay2.
 */
package com.ixtenia.lotsdict;

import android.view.View;

class DonateClickListener implements View.OnClickListener {
	final DonateActivity activity;

	DonateClickListener(DonateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pay2();
	}
}
