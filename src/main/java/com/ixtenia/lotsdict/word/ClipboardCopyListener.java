/*
 * Copies the ChenyuDetail screen's assembled shareText to the system clipboard when clicked, then
 * shows a short toast with the translated confirmation text.
 */
package com.ixtenia.lotsdict.word;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class ClipboardCopyListener implements View.OnClickListener {
	final ChenyuDetail detail;

	ClipboardCopyListener(ChenyuDetail actvity) {
		detail = actvity;
	}

	@Override
	public void onClick(View v) {
		ClipboardManager clipboard = (ClipboardManager) detail
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// setText replaces whatever the clipboard held before with this one plain string.
		clipboard.setText(detail.shareText.toString());
		Toast.makeText(detail,
				detail.translateText("已复制到手机剪贴板"), Toast.LENGTH_SHORT)
				.show();
	}
}
