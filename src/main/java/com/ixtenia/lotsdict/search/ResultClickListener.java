/*
 * Opens WordDetail for a tapped search result, passing the entry's word, note and id as extras. It
 * also records the word in history, then starts the activity and calls the fragment's transition.
 */
package com.ixtenia.lotsdict.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.word.WordDetail;

class ResultClickListener implements OnItemClickListener {
	final SearchFragment fragment;
	ResultClickListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), WordDetail.class);
		// The position indexes fragment.results directly, matching ResultAdapter, where row n
		// shows results.get(n).
		intent.putExtra("title", fragment.results.get(position)
				.getWord());
		intent.putExtra("content", fragment.results.get(position)
				.getNote());
		intent.putExtra("pid", fragment.results.get(position)
				.getId());

		// The same word and id are saved with the word type before the new screen is started.
		HistoryStore.saveHistory(fragment.getActivity(), fragment.results.get(
				position).getWord(), HistoryStore.TYPE_WORD, fragment.results.get(position)
				.getId());
		fragment.startActivity(intent);
		fragment.applyLeftTransition();
	}
}
