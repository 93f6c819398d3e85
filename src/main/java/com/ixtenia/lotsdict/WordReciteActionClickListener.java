/*
 * Click handler that calls checkAll on WordRecite whenever its view is clicked.
 */
package com.ixtenia.lotsdict;

import android.view.View;

class WordReciteActionClickListener implements View.OnClickListener {
	final WordRecite recite;

	WordReciteActionClickListener(WordRecite recite) {
		this.recite = recite;
	}

	@Override
	public void onClick(View v) {
		recite.checkAll();
	}
}
