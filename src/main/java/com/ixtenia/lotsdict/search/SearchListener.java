/*
 * Turns search-bar events into fragment actions. A non-empty keyword starts a background search,
 * an empty one resets the bar and shows a prompt, and any text change refreshes the list.
 */
package com.ixtenia.lotsdict.search;

import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.SearchBarListener;

class SearchListener implements SearchBarListener {
	final SearchFragment fragment;
	SearchListener(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onEmptyQuery() {
		fragment.searchBar.resetSearch();
		fragment.showMessage("请输入要搜索内容！");
	}

	@Override
	public void onSearch(String keyword, boolean fromKeyboard) {
		try {
			// An empty keyword takes the same path as onEmptyQuery; any exception thrown while
			// starting the search is swallowed.
			if (AppUtil.isNotEmpty(keyword)) {
				fragment.search(keyword);
			} else {
				fragment.searchBar.resetSearch();
				fragment.showMessage("请输入要搜索内容！");
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onTextChanged() {
		// Skipped while results is null, since no search has filled it yet.
		if (fragment.results != null) {
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
