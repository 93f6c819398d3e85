/*
 * View click listener that asks the AdSdk instance for the stored context to clear its cache, then
 * cancels the dialog when one was supplied.
 */
package com.ixtenia.lotsdict.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ads.sdk.AdSdk;

class ClearCacheClick implements View.OnClickListener {
	final ExitDialogManager host;
	  ClearCacheClick(ExitDialogManager host, Context context, Dialog dialog){
	    this.host = host;
		this.context = context;
		this.dialog = dialog;
	  }
	
	private final Context context;
	private final Dialog dialog;
	
	public void onClick( View view )
	{
		AdSdk.getInstance(context).clearCache(context);
		// A null dialog is allowed here; the cache is still cleared first.
		if(dialog != null) {
			dialog.cancel();
		}
	}
}
