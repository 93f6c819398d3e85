// Stand-in for the payment SDK (com.wanpu.pay.PayConnect). No payment is ever made here: pay() answers
// the listener with an unpaid result, unless a test has set another result with setTestResult.
package com.wanpu.pay;

import android.content.Context;
import android.provider.Settings;

public class PayConnect {
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = -1;

	private static PayConnect instance;
	private static int resultCode = PAY_FAILED;
	private static String resultString = "未支付";

	private String appId;
	private String channel;

	public static PayConnect getInstance(String appId, String channel, Context context) {
		PayConnect connect = getInstance(context);
		connect.appId = appId;
		connect.channel = channel;
		return connect;
	}

	public static PayConnect getInstance(Context context) {
		if (instance == null) {
			instance = new PayConnect();
		}
		return instance;
	}

	/** For tests only: the result the next pay() calls answer with. */
	public static void setTestResult(int code, String message) {
		resultCode = code;
		resultString = message;
	}

	public String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public void pay(Context context, String orderId, String userId, float price, String goodsName,
			String goodsDescription, String notifyUrl, PayResultListener listener) {
		listener.onPayFinish(context, orderId, resultCode, resultString, price);
	}

	public void close() {
	}
}
