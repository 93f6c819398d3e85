package com.ixtenia.lotsdict.search;

import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.SearchBarListener;

// listener of the search input event.
class StorySearchListener implements SearchBarListener {
    /**
     * Bridges search bar events to StoryFragment.
     */
    final StoryFragment fragment;
    StorySearchListener(StoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyQuery() {
        fragment.searchBar.resetSearch();
        fragment.showMessage("请输入要搜索内容！");
    }

    /**
     * Once the stories are loaded, any change of the text (clearing it too) brings back the whole
     * list, until the next search narrows it.
     */
    @Override
    public void onTextChanged() {
        if (fragment.stories != null) {
            fragment.stories = fragment.allStories;
            fragment.listView.setAdapter(fragment.adapter);
        }
    }

    @Override
    public void onSearch(String word, boolean fromKeyboard) {
        // Any exception from starting the search is swallowed.
        try {
            if (AppUtil.isNotEmpty(word)) {
                fragment.searchStories(word);
            } else {
                fragment.searchBar.resetSearch();
            }
        } catch (Exception e) {
        }
    }
}
