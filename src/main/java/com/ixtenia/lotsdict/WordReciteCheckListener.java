/*
 * Checkbox listener fixed to one list position, storing true or false in WordRecite.checkedMap
 * under that position whenever the box changes, so the adapter can restore it on recycled rows.
 */
package com.ixtenia.lotsdict;

import android.widget.CompoundButton;

class WordReciteCheckListener implements CompoundButton.OnCheckedChangeListener {

	final WordReciteAdapter adapter;
	private final int position;

	WordReciteCheckListener(WordReciteAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.recite.checkedMap.put(position, true);
		} else {
			adapter.recite.checkedMap.put(position, false);
		}
	}

}
