// Stand-in for the bundled ad SDK's share popup: a popup window with the listener its items call.
package com.tencent.mm.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

class SharePopup extends PopupWindow {
	private View.OnClickListener itemListener;

	SharePopup(Context context, View.OnClickListener itemListener) {
		super(context);
		this.itemListener = itemListener;
	}

	static View.OnClickListener getItemListener(SharePopup popup) {
		return popup.itemListener;
	}
}
