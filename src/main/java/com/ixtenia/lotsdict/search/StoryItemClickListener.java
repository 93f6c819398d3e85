/*
 * Tap handler for the story list: it takes the entry at the tapped position from fragment.stories
 * and passes its key and value as WordDetail's title and content extras.
 */
package com.ixtenia.lotsdict.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.ixtenia.lotsdict.word.WordDetail;

/**
 * Shows the tapped story in WordDetail: the title as its heading, the text as its content.
 */
class StoryItemClickListener implements OnItemClickListener {
	final StoryFragment fragment;
	StoryItemClickListener(StoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(), WordDetail.class);
		// No "whichget" extra, so WordDetail shows the "content" extra as it is and loads nothing.
		intent.putExtra("title", fragment.stories.get(position).getKey());
		intent.putExtra("content", fragment.stories.get(position).getValue());
		// Unlike idiom taps, nothing is written to HistoryStore here, so stories never appear in
		// history.
		fragment.startActivity(intent);
		fragment.applyLeftTransition();
	}
}
