/*
 * Toggles WordRecite's edit mode: entering shows the select bar and switches the right button to
 * the delete icon, leaving deletes the checked entries, hides the bar and restores the edit icon.
 */
package com.ixtenia.lotsdict;

import android.view.View;

import com.googapp.lotsdict.R;

class WordReciteEditToggleListener implements View.OnClickListener {
	final WordRecite recite;

	WordReciteEditToggleListener(WordRecite recite) {
		this.recite = recite;
	}

	@Override
	public void onClick(View v) {
		// With no history there is nothing to edit, so the click is ignored and editMode keeps its
		// value.
		if (recite.historyList == null || recite.historyList.size() < 1) {
			return;
		}
		if (recite.editMode) {
			recite.editMode = false;
			recite.deleteChecked();
			recite.selectBar.setVisibility(View.GONE);
			recite.rightButton.setImageResource(R.drawable.editor_words_normal);
			// Redraws rows so getView swaps checkboxes and direction images to match the new
			// editMode.
			recite.adapter.notifyDataSetChanged();
		} else {
			recite.editMode = true;
			recite.selectBar.setVisibility(View.VISIBLE);
			recite.rightButton.setImageResource(R.drawable.delete_normal);
			recite.adapter.notifyDataSetChanged();
		}
	}
}
