/*
 * NumberKeyListener drops every typed or pasted character missing from getAcceptedChars, so
 * digits, spaces and Chinese never reach the box; TYPE_CLASS_TEXT keeps a letter keyboard rather
 * than a number pad.
 */
package com.ixtenia.lotsdict.search;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key listener of the wubi search bar: only the letters a-z and A-Z are accepted.
 */
class SearchKeyListener extends NumberKeyListener {
	final XinhuaFragment host;
	  SearchKeyListener(XinhuaFragment host){
	    this.host = host;
	  }

	private static final char[] LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();

	@Override
	protected char[] getAcceptedChars() {
		return LETTERS;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT;
	}
}
