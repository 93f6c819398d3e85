/*
 * Holder caching one WordRecite row's checkbox, word and time texts and direction image, stored as
 * the row view's tag by WordReciteAdapter.
 */
package com.ixtenia.lotsdict;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class WordReciteViewHolder {
	CheckBox checkBox;
	TextView wordText;
	TextView datetimeText;
	ImageView directionImage;
	final WordRecite recite;

	WordReciteViewHolder(WordRecite recite) {
		this.recite = recite;
	}

}
