/*
 * Turns a tap in the related-words list into a WordDetail launch. It reads the tapped entry from
 * detail.hanyuItems by position, so hanyuItems must hold the rows in the order the list shows
 * them. The left transition is applied after startActivity.
 */
package com.ixtenia.lotsdict.word;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * Opens WordDetail for a tapped related word (hanyuList, which lists hanyuItems).
 */
class HanyuItemClickListener implements OnItemClickListener {
	HanyuItemClickListener(NewXinHuaDetail detail){
		this.detail = detail;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(detail, WordDetail.class);
		// Title is the ciyu text, content the note already read by searchHanyu, and pid the row id.
		intent.putExtra("title", detail.hanyuItems.get(position).getWord());
		intent.putExtra("content", detail.hanyuItems.get(position).getNote());
		intent.putExtra("pid", detail.hanyuItems.get(position).getId());
		detail.startActivity(intent);
		detail.applyLeftTransition();
	}
	final NewXinHuaDetail detail;
}
