/*
 * Dispatches DictsLoading messages: code 999 reposts loading.loadRunnable on the same handler
 * after 688 ms, 88 shows error dialog 1, and 881 shows the exit dialog.
 */
package com.ixtenia.lotsdict;

import android.os.Handler;
import android.os.Message;

class DictsLoadingHandler extends Handler {
	final DictsLoading loading;

	DictsLoadingHandler(DictsLoading loading) {
		this.loading = loading;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 999:
			loading.handler.postDelayed(loading.loadRunnable, 688);
			break;
		case 88:
			loading.showErrorDialog(1);
			break;
		case 881:
			loading.showExitDialog();
			break;
		}
		super.handleMessage(msg);
	}
}
