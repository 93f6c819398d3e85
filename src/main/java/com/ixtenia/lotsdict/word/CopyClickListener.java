/*
 * On click, puts the text of detail.copyBuffer on the system clipboard through the legacy
 * android.text.ClipboardManager. It then shows a short toast whose message goes through
 * translateText.
 */
package com.ixtenia.lotsdict.word;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {

	CopyClickListener(WordDetail detail){
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		ClipboardManager manager =
		(ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		manager.setText(detail.copyBuffer.toString());
		Toast.makeText(detail, detail.translateText("已复制到手机剪贴板"), Toast.LENGTH_SHORT).show();
	}

	final WordDetail detail;
}
