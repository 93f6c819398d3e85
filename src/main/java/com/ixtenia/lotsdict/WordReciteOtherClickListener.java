/*
 * Click handler that calls uncheckAll on WordRecite whenever its view is clicked.
 */
package com.ixtenia.lotsdict;

import android.view.View;

class WordReciteOtherClickListener implements View.OnClickListener {
	final WordRecite recite;

	WordReciteOtherClickListener(WordRecite recite) {
		this.recite = recite;
	}

	@Override
	public void onClick(View v) {
		recite.uncheckAll();
	}
}
