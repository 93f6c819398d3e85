/*
 * View click listener that cancels the dialog passed at construction; that dialog must be
 * non-null, because onClick calls cancel() on it without a check.
 */
package com.ixtenia.lotsdict.base;

import android.app.Dialog;
import android.view.View;

// 点击取消按钮
class DialogCancelClick implements View.OnClickListener {
	final ExitDialogManager host;
	  DialogCancelClick(ExitDialogManager host, Dialog dialog){
	    this.host = host;
		this.dialog = dialog;
	  }
	
	private final Dialog dialog;
	
	public void onClick( View view )
	{
		dialog.cancel();
	}
}
