/*
 * Opens the detail screen for a tapped row, after first recording the entry in history. It starts
 * NewXinHuaDetail with the entry's id under "PID" and the whole entry under "data", then applies
 * the left transition.
 */
package com.ixtenia.lotsdict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.word.NewXinHuaDetail;

class WordSearchItemClickListener implements AdapterView.OnItemClickListener{
	final WordSearch search ;

	WordSearchItemClickListener(WordSearch search) {
		super();
		this.search = search;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
 		Intent intent = new Intent();
 				intent.setClass(search, NewXinHuaDetail.class);
		Bundle bundle = new Bundle();
		// position indexes items directly, since the adapter's getItem returns only the position.
		bundle.putInt("PID", search.items.get(position).getId());
 		bundle.putSerializable("data", search.items.get(position));
 		HistoryStore.saveHistory(search, search.items.get(position).getHeadword(), HistoryStore.TYPE_XINHUA,
 				search.items.get(position).getId()) ;
 		intent.putExtras(bundle);
 		search.startActivity(intent); 
		search.applyLeftTransition(); 
	}


}
