/*
 * Dialog button listener that cancels the dialog delivering the click; the button index in which
 * is ignored.
 */
package com.ixtenia.lotsdict.base;

import android.content.DialogInterface;

// 点击取消
class DismissClick
implements DialogInterface.OnClickListener {
	final ExitDialogManager host;
	  DismissClick(ExitDialogManager host){
	    this.host = host;
	  }
	  
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
