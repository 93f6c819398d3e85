/*
 * Dialog button listener for leaving the app: it cancels the dialog when present, records the
 * exited flag through AppUtil.setExited, then finishes the Activity.
 */
package com.ixtenia.lotsdict.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ixtenia.lotsdict.util.AppUtil;

// 退出
class ExitActivityClick
implements DialogInterface.OnClickListener {
	final ExitDialogManager host;
	  ExitActivityClick(ExitDialogManager host, Context context){
	    this.host = host;
		this.context = context;
	  }
	
	private final Context context;
	
	public void onClick(DialogInterface dialog, int which) {
		if(dialog != null) {
			dialog.cancel();
		}
		// The flag is written before finish(), and the context must be an Activity or the cast
		// below throws.
		AppUtil.setExited(context, true);
		((Activity)context).finish();
	}
}
