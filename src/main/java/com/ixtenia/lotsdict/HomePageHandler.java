/*
 * Handles HomePage messages; code 0 starts an OnlineService check for the page only when AppUtil
 * reports a network connection, otherwise the message is dropped.
 */
package com.ixtenia.lotsdict;

import android.os.Handler;
import android.os.Message;

import com.ixtenia.lotsdict.util.AppUtil;

import common.online.OnlineService;

class HomePageHandler extends Handler {
	final HomePage page;

	HomePageHandler(HomePage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (AppUtil.isNetworkAvailable(page)) {
				OnlineService
						.getInstance(page).check(page);
			}
			break;
		}
		super.handleMessage(msg);
	}
}
