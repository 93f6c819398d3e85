/*
 * Tap handler for the idiom result list: it reads the tapped row from fragment.results, records it
 * in history, then starts ChenyuDetail and plays the fragment's left transition.
 */
package com.ixtenia.lotsdict.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.word.ChenyuDetail;

/**
 * Opens ChenyuDetail for the tapped idiom and records it in history.
 */
class IdiomItemClickListener implements OnItemClickListener {
	final IdiomFragment fragment;
	IdiomItemClickListener(IdiomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// HistoryStore keys entries by word, so tapping the same idiom again overwrites its entry
		// with a new time and moves it to the top of getList.
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), ChenyuDetail.class);
		// The position indexes results directly. Title is the cimu text and pid the row id.
		intent.putExtra("title", fragment.results.get(position)
				.getWord());
		intent.putExtra("pid", fragment.results.get(position)
				.getId());

		// History is saved before the activity starts.
		HistoryStore.saveHistory(fragment.getActivity(), fragment.results.get(
				position).getWord(), HistoryStore.TYPE_CHENYU, fragment.results.get(position)
				.getId());
		fragment.startActivity(intent);
		fragment.applyLeftTransition();
	}
}
