/*
 * View click listener that cancels the dialog when one is given and then finishes the Activity; it
 * does the same steps as DismissAndFinishClick, and its context must be an Activity for the cast
 * to succeed.
 */
package com.ixtenia.lotsdict.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

// 关闭退出
class FinishActivityClick implements View.OnClickListener {
	final ExitDialogManager host;
	  FinishActivityClick(ExitDialogManager host, Dialog dialog, Context context){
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
