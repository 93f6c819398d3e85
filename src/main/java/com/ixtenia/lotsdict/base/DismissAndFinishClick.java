/*
 * View click listener that cancels the optional dialog and then finishes the screen. The context
 * must be an Activity, otherwise the cast in onClick throws ClassCastException.
 */
package com.ixtenia.lotsdict.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

// 点击退出
class DismissAndFinishClick implements View.OnClickListener {
	final ExitDialogManager host;
	  DismissAndFinishClick(ExitDialogManager host, Dialog dialog, Context context){
	    this.host = host;
		this.dialog = dialog;
		this.context = context;
	  }
	
	private final Dialog dialog;
	private final Context context;
	
	public void onClick(View v) {
		if(dialog != null) {
			dialog.cancel();
		}
		((Activity)context).finish();
	}
}
