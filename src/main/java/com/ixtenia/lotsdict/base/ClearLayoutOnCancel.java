/*
 * Cancel listener that removes every child view from the given RelativeLayout each time the dialog
 * it is registered on is cancelled.
 */
package com.ixtenia.lotsdict.base;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

class ClearLayoutOnCancel implements DialogInterface.OnCancelListener {
	final ExitDialogManager host;
	  ClearLayoutOnCancel(ExitDialogManager host, RelativeLayout layout){
	    this.host = host;
		this.layout = layout;
	  }
	
	private final RelativeLayout layout;
	
	public void onCancel( DialogInterface dialog )
	{
		layout.removeAllViews();
	}
}
