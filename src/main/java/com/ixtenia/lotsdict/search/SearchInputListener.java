/*
 * Connects the idiom search bar to IdiomFragment: an empty query gets a prompt, and a non-empty
 * one starts a background search.
 */
package com.ixtenia.lotsdict.search;

import android.text.TextUtils;
import android.view.View;

import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.SearchBarListener;

// listener of the input event.
class SearchInputListener implements SearchBarListener {
    final IdiomFragment fragment;
    SearchInputListener(IdiomFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onEmptyQuery() {
        fragment.searchBar.resetSearch();
        fragment.showMessage("请输入要搜索内容！");
    }

    /**
     * Typing does nothing here; only a submitted search acts.
     */
    @Override
    public void onTextChanged() {
    }

    @Override
    public void onSearch(String word, boolean fromKeyboard) {
        if (!TextUtils.isEmpty(word)) {
            // The loading layout is shown before the search starts, and SearchHandler hides it
            // again on a miss.
            fragment.loadingLayout.setVisibility(View.VISIBLE);
            AppUtil.setKeyboardVisible(fragment.getActivity(), false);
            fragment.search(word);
        } else {
            // A null or empty word gets the same reset and prompt as onEmptyQuery.
            fragment.searchBar.resetSearch();
            fragment.showMessage("请输入要搜索内容！");
        }
    }
}
