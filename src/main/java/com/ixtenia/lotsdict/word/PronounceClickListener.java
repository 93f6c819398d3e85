/*
 * On click, speaks the text now shown in detail.titleText through detail.speaker; any exception
 * thrown while speaking is silently ignored.
 */
package com.ixtenia.lotsdict.word;

import android.view.View;

class PronounceClickListener implements View.OnClickListener {

	PronounceClickListener(WordDetail detail){
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		try {
			detail.speaker.speak(detail.titleText.getText().toString());
		} catch (Exception ex) {
		}
	}
	final WordDetail detail;
}
