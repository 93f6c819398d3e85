/*
 * Click handler that asks ChenyuDetail's speaker to read the heading text aloud. The text is read
 * at click time, so later changes to the heading are followed.
 */
package com.ixtenia.lotsdict.word;

import android.view.View;

class SoundClickListener implements View.OnClickListener {

	SoundClickListener(ChenyuDetail detail){
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		try {
			// Speaks the idiom shown in the heading. Any exception from speaking is swallowed.
			detail.speaker.speak(detail.titleText.getText().toString());
		} catch (Exception ex) {
		}
	}
	final ChenyuDetail detail;
}
