/*
 * Adds nothing to Dialog: it only passes the context to the superclass constructor.
 */
package com.ixtenia.lotsdict.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The type of the activities' progress dialog fields: a plain Dialog.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
	}
}
