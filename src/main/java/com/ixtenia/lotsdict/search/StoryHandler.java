package com.ixtenia.lotsdict.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * handler to handle the messages sent by the runnable, including the result or
 * just messages that displays the status of the searching activity
 */
class StoryHandler extends Handler {
    /**
     * Runs on the main thread and applies results prepared by StoryLoader and StorySearchRunnable.
     */
    final StoryFragment fragment;
    StoryHandler(StoryFragment fragment) {
        this.fragment = fragment;
    }
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 10 is the initial load. It also reveals the list, which 13 does not.
            case 10:
                fragment.loadingLayout.setVisibility(View.INVISIBLE);
                // Moves the staged list into stories and clears the staging field, so the next
                // worker writes to a fresh list.
                fragment.allStories = fragment.stories = fragment.loadedStories;
                fragment.loadedStories = null;
                // A new adapter forces the list to rebind from the new stories.
                fragment.listView.setAdapter(new StoryAdapter(fragment));
                fragment.listView.setVisibility(View.VISIBLE);
                break;
            // 13 is a search hit. The matches replace stories; allStories keeps the whole list.
            case 13:
                fragment.loadingLayout.setVisibility(View.INVISIBLE);
                fragment.stories = fragment.loadedStories;
                fragment.loadedStories = null;
                fragment.listView.setAdapter(new StoryAdapter(fragment));
                break;
            // 88 covers both a failed load and a search without matches.
            case 88:
                fragment.loadingLayout.setVisibility(View.INVISIBLE);
                fragment.searchBar.resetSearch();
                fragment.showMessage("没有您要找的成语，请重新输入！");
                break;
        }
        super.handleMessage(msg);
    }
}
