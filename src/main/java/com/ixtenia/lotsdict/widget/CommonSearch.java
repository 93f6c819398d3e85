/*
 * Builds its text box and button in code, so a layout needs only the tag. The owner must set a
 * SearchBarListener before any submit and before enabling changeSearch, because both paths call
 * the listener directly and a null listener throws NullPointerException.
 */
package com.ixtenia.lotsdict.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search bar: a text box and a search button side by side. The button and the keyboard's
 * search/enter key submit the text to the SearchBarListener.
 */
public class CommonSearch extends LinearLayout implements View.OnClickListener,
		TextView.OnEditorActionListener, TextWatcher {

	private EditText edit;
	private Button searchButton;
	private SearchBarListener listener;
	/**
	 * When true, every change of the text is reported through onTextChanged.
	 */
	private boolean changeSearch = false;

	public CommonSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		edit = new EditText(context);
		edit.setSingleLine(true);
		// Makes the keyboard show a search key, which is reported as IME_ACTION_SEARCH.
		edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		edit.setOnEditorActionListener(this);
		edit.addTextChangedListener(this);
		// A width of 0 with weight 1 gives the text box all the width the button leaves.
		addView(edit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

		searchButton = new Button(context);
		searchButton.setText("搜索");
		searchButton.setOnClickListener(this);
		addView(searchButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
	}

	public EditText getEdit() {
		return edit;
	}

	public void setTextHint(int resId) {
		edit.setHint(resId);
	}

	public void setChangeSearch(boolean changeSearch) {
		this.changeSearch = changeSearch;
	}

	public void setOnSearchListener(SearchBarListener listener) {
		this.listener = listener;
	}

	/**
	 * Clears the text box so a new word can be typed.
	 */
	public void resetSearch() {
		// With changeSearch on, this also fires listener.onTextChanged through afterTextChanged.
		edit.setText("");
	}

	// Empty or blank text goes to onEmptyQuery, anything else to onSearch with the text trimmed.
	private void submit(boolean fromKeyboard) {
		// Example: "  天地 " submits "天地", while "   " goes to onEmptyQuery.
		String text = edit.getText().toString().trim();
		if (text.length() == 0) {
			listener.onEmptyQuery();
		} else {
			listener.onSearch(text, fromKeyboard);
		}
	}

	@Override
	public void onClick(View v) {
		// fromKeyboard is false for the button and true for the keyboard.
		submit(false);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The enter key reports both its down and up events; only the down event submits.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// A null event means the search key came straight from the keyboard's action, so it
			// submits; up events are consumed without submitting.
			if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
				submit(true);
			}
			// Returning true marks the action as handled for the editor.
			return true;
		}
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Fires on every change, whether typed or set in code.
		if (changeSearch) {
			listener.onTextChanged();
		}
	}
}
