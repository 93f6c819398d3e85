/*
 * Collects a donation amount and passes it to the PayConnect payment call. onCreate initialises
 * PayConnect, reads the device ID and binds the support button to a DonateClickListener. pay2
 * builds the order and starts payment with a PayResultListener, and onDestroy closes PayConnect.
 */
package com.ixtenia.lotsdict;

import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import com.googapp.lotsdict.R;
import com.wanpu.pay.PayConnect;
import com.ixtenia.lotsdict.base.BaseActivity;

/**
 * 赞助捐赠页面
 * */
public class DonateActivity extends BaseActivity {

	private EditText moneyInput, moneyNameInput;
	
	String orderId = ""; //订单号
	String deviceId = ""; //设备号
	String productName = "赞助现代汉语词典"; // 产品名称
	float amount = 0; //金额
	String payChannel = ""; //支付通道
	String payUrl = "http://www.baidu.com";//支付回调地址 
	
	public void pay2() {
		try {
			// The order ID is the current time in milliseconds. Empty input pays 10, and values at
			// or below 5 are raised to 5: "3" pays 5, "20" pays 20. Text that is not a number
			// throws NumberFormatException before pay is reached, so no payment is started.
			orderId = System.currentTimeMillis() + "";
			String money = moneyInput.getText().toString();
			if (!"".equals(money)) {
				amount = Float.valueOf(money);
				if (amount <= 5) amount = 5;
			} else {
				amount = 10;
			}
			PayConnect.getInstance(DonateActivity.this).pay(DonateActivity.this, 
														orderId,
														deviceId,
														amount,
														translateText(productName),
														translateText(productName), 
														payUrl,
														new PayResultListener(this));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.donate_main);
		showTitleRes(R.string.donate);
		// PayConnect is initialised with the app ID here, before getInstance(this) is used below
		// to read the device ID.
		PayConnect.getInstance("YOUR_WAPS_APP_ID","WAPS",this);
		moneyNameInput = (EditText) findViewById(R.id.money_name);
		moneyInput = (EditText) findViewById(R.id.money_str);
		deviceId = PayConnect.getInstance(DonateActivity.this).getDeviceId(DonateActivity.this);
		findViewById(R.id.support_btn).setOnClickListener(new DonateClickListener(this));
	}

	@Override
	protected void onDestroy() {
		PayConnect.getInstance(this).close();
		super.onDestroy();
	}

	@Override
	protected void onDelayedInit() {
	}
}
