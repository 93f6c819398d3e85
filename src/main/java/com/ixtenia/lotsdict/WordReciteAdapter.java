/*
 * Feeds WordRecite's historyList into a ListView, one row per entry, showing its word and time
 * each passed through translateText. Each row carries a checkbox whose state lives in
 * recite.checkedMap keyed by position, and editMode decides whether the checkbox or the direction
 * image is visible. A WordReciteCheckListener bound to the row's position writes checkbox changes
 * back into that map.
 */
package com.ixtenia.lotsdict;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.googapp.lotsdict.R;

class WordReciteAdapter extends BaseAdapter {
	final WordRecite recite;

	WordReciteAdapter(WordRecite recite) {
		this.recite = recite;
	}

	@Override
	public int getCount() {
		// A null list counts as empty so the adapter works before historyList has been assigned.
		return recite.historyList == null ? 0 : recite.historyList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the history entry; row data is read from historyList
		// directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WordReciteViewHolder holder;
		// Views are inflated and looked up only for a new row; a recycled row reuses the holder
		// stored as its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(recite).inflate(
					R.layout.history_list_item, parent, false);
			holder = new WordReciteViewHolder(recite);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.iv_del);
			holder.wordText = (TextView) convertView.findViewById(R.id.word);
			holder.datetimeText = (TextView) convertView
					.findViewById(R.id.datetime);
			holder.directionImage = (ImageView) convertView
					.findViewById(R.id.direction_image);
			convertView.setTag(holder);
		} else {
			holder = (WordReciteViewHolder) convertView.getTag();
		}

		holder.wordText.setText(recite
				.translateText(recite.historyList.get(position).getWord()));
		holder.datetimeText
				.setText(recite.translateText(recite.historyList.get(position)
						.getTime()));
		// a recycled row still holds the listener of its previous position
		holder.checkBox.setOnCheckedChangeListener(null);
		// Calling setChecked with the old listener still attached would fire it and overwrite the
		// previous position's entry in checkedMap.
		holder.checkBox.setChecked(recite.checkedMap.get(position));
		if (recite.editMode) {
			holder.directionImage.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			holder.checkBox.setVisibility(View.GONE);
			holder.directionImage.setVisibility(View.VISIBLE);
		}

		// A fresh listener captures this row's current position, so later taps update the matching
		// checkedMap entry.
		holder.checkBox
				.setOnCheckedChangeListener(new WordReciteCheckListener(this,
						position));

		return convertView;
	}

}
