package com.ixtenia.lotsdict.widget;

/**
 * Callbacks of CommonSearch.
 */
public interface SearchBarListener {

	/**
	 * A submit with no text (or only spaces).
	 */
	void onEmptyQuery();

	/**
	 * A submit with text. fromKeyboard is true when the keyboard's search/enter key submitted,
	 * false when the search button did.
	 */
	void onSearch(String text, boolean fromKeyboard);

	/**
	 * The text in the box changed; only reported after setChangeSearch(true).
	 */
	void onTextChanged();
}
