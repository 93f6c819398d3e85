/*
 * Only the result text reaches the user: it passes through DonateActivity.translateText and into a
 * dialog built on that activity, not on the callback's context.
 */
package com.ixtenia.lotsdict;

import android.content.Context;

import com.ixtenia.lotsdict.widget.MessageDialog;

/**
 * 支付结果回调：显示支付返回的结果
 */
class PayResultListener implements com.wanpu.pay.PayResultListener {
	final DonateActivity donate;
	PayResultListener(DonateActivity donate){
		this.donate = donate;
	}

	public void onPayFinish(Context context, String orderId, int resultCode,
			String resultString, float amount) {
		MessageDialog.create(donate, donate.translateText(resultString), true).show();
	}
}
