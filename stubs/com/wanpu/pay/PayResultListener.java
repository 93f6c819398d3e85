// Stand-in for the payment SDK's result callback (com.wanpu.pay); the app's listener implements it.
package com.wanpu.pay;

import android.content.Context;

public interface PayResultListener {
	/** resultCode is PayConnect.PAY_SUCCESS or PayConnect.PAY_FAILED. */
	void onPayFinish(Context context, String orderId, int resultCode, String resultString, float amount);
}
