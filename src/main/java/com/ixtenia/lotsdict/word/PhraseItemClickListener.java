/*
 * Turns a tap in the related-idioms list into a ChenyuDetail launch that carries only title and
 * pid, with no content extra. The entry is read from detail.phraseItems by position, so that list
 * must match the shown rows in the same order.
 */
package com.ixtenia.lotsdict.word;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Opens ChenyuDetail for a tapped related idiom (phraseList, which lists phraseItems).
 */
class PhraseItemClickListener implements OnItemClickListener {
	PhraseItemClickListener(NewXinHuaDetail detail){
		this.detail = detail;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(detail, ChenyuDetail.class);
		// Title is the cimu text and pid the cycd row id.
		intent.putExtra("title", detail.phraseItems.get(position).getWord());
		intent.putExtra("pid", detail.phraseItems.get(position).getId());
		detail.startActivity(intent);
		detail.applyLeftTransition();
	}
	final NewXinHuaDetail detail;
}
