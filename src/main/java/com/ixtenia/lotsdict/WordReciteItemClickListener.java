/*
 * Handles taps on WordRecite history rows. In edit mode a tap flips the row's checkbox and records
 * the new state in checkedMap under the tapped position. Otherwise the entry's type picks the
 * detail screen: TYPE_WORD and TYPE_CHENYU entries pass their id and word as pid and title, while
 * TYPE_XINHUA passes PID -1 with the word in a bundle, and the activity starts with a left
 * transition.
 */
package com.ixtenia.lotsdict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.word.ChenyuDetail;
import com.ixtenia.lotsdict.word.NewXinHuaDetail;
import com.ixtenia.lotsdict.word.WordDetail;

class WordReciteItemClickListener implements AdapterView.OnItemClickListener {
	final WordRecite recite;

	WordReciteItemClickListener(WordRecite recite) {
		this.recite = recite;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (recite.editMode) {
			// The checkbox is read from the tapped row view, so the shown state and checkedMap
			// change together.
			CheckBox cb = (CheckBox) view.findViewById(R.id.iv_del);
			if (cb.isChecked()) {
				cb.setChecked(false);
				recite.checkedMap.put(position, false);
			} else {
				cb.setChecked(true);
				recite.checkedMap.put(position, true);
			}
		} else {
			String whichget = recite.historyList.get(position).getType();
			Intent intent = new Intent();

			if (whichget.equals(HistoryStore.TYPE_WORD)) {
				intent.setClass(recite, WordDetail.class);
				intent.putExtra("pid", recite.historyList.get(position)
						.getId());
				intent.putExtra("title", recite.historyList.get(position)
						.getWord());
				// WordDetail also receives whichget set to TYPE_WORD, which the other two targets
				// do not get.
				intent.putExtra("whichget", HistoryStore.TYPE_WORD);
			} else if (whichget.equals(HistoryStore.TYPE_XINHUA)) {
				intent.setClass(recite, NewXinHuaDetail.class);
				Bundle bundle = new Bundle();
				// This type sends no id; PID is fixed at -1 and the word carries the lookup.
				bundle.putInt("PID", -1);
				bundle.putString("word", recite.historyList.get(position)
						.getWord());
				intent.putExtras(bundle);
			} else if (whichget.equals(HistoryStore.TYPE_CHENYU)) {
				intent.setClass(recite, ChenyuDetail.class);
				intent.putExtra("title", recite.historyList.get(position)
						.getWord());
				intent.putExtra("pid", recite.historyList.get(position)
						.getId());
			}
			recite.startActivity(intent);
			recite.applyLeftTransition();
		}
	}
}
