package com.ixtenia.lotsdict.search;

import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.OnSearchListener;

// listener of the search input event.
class StorySearchListener implements OnSearchListener {
    /**
     * Bridges search bar events to StoryFragment.
     */
    final StoryFragment fragment;
    StorySearchListener(StoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyInput() {
        fragment.searchBar.finishSearch();
        fragment.showMessage("请输入要搜索内容！");
    }

    /**
     * Rebinds only once stories has been loaded. It does not restore the full list after a search.
     */
    @Override
    public void onClear() {
        if (fragment.stories != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearch(String word, boolean value) {
        // Any exception from starting the search is swallowed.
        try {
            if (AppUtil.isNotEmpty(word)) {
                fragment.searchStories(word);
            } else {
                fragment.searchBar.finishSearch();
            }
        } catch (Exception e) {
        }
    }
}
