/*
 * Dialog button listener whose click cancels the dialog that raised it, so any cancel listener
 * registered on that dialog also runs.
 */
package com.ixtenia.lotsdict.base;

import android.content.DialogInterface;

// 取消点击
class CancelDialogClick
implements DialogInterface.OnClickListener {

	final ExitDialogManager host;
	  CancelDialogClick(ExitDialogManager host){
	    this.host = host;
	  }
	  
		public void onClick(DialogInterface dialog, int id) {
			dialog.cancel();
		}
	}
