/*
 * Click handler that opens a fixed short link through AppUtil.openUrl, using the DictsLoading
 * activity as context.
 */
package com.ixtenia.lotsdict;

import android.view.View;

import com.ixtenia.lotsdict.util.AppUtil;

class OpenLinkClickListener implements View.OnClickListener {
	final DictsLoading loading;

	OpenLinkClickListener(DictsLoading loading) {
		this.loading = loading;
	}

	@Override
	public void onClick(View v) {
		AppUtil.openUrl(loading, "http://t.cn/8FEk3Qv");
	}
}
