/*
 * Handles messages for ChenyuDetail on the looper of the thread that created the handler. Code 1
 * fills the screen and code 2 shows the not-found dialog. Any other what value changes nothing
 * here.
 */
package com.ixtenia.lotsdict.word;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.lotsdict.widget.MessageDialog;

/**
 * Fills the idiom screen on message 1 and shows the not-found dialog on message 2, both sent by
 * ChenyuLoadTask.
 */
class DetailHandler extends Handler {
	DetailHandler(ChenyuDetail detail){
		this.detail = detail;
	}
	@Override
	public void handleMessage(Message msg){
		switch (msg.what) {
		case 1:
			detail.fillContent();
			break;
		// No row for the pid: the loading layout is hidden before the dialog shows.
		case 2:
			detail.loadingLayout.setVisibility(View.GONE);
			MessageDialog.create(detail, detail.translateText("没有您要找的成语！"), true).show();
			break;
		}
		// The base Handler.handleMessage does nothing, so this call adds no behaviour for either
		// code.
		super.handleMessage(msg);
	}
	final ChenyuDetail detail;
}
