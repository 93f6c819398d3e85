package com.ixtenia.lotsdict.search;

import java.util.ArrayList;

import com.ixtenia.lotsdict.util.AppUtil;

/**
 * Search stories that have been loaded, in a sub-thread
 */
class StorySearchRunnable implements Runnable {
    final StoryFragment fragment;
    private final String word;

    StorySearchRunnable(StoryFragment fragment, String word) {
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public void run() {
        // Matching is a plain substring test of the normalized keyword against story titles only.
        String search = AppUtil.normalizeKeyword(word);
        // A fresh list is staged each run, leaving stories unchanged until StoryHandler swaps it
        // in.
        fragment.loadedStories = new ArrayList<>();
        // If the stories are not loaded yet, the search ends as a miss.
        if (fragment.allStories != null && fragment.allStories.size() >= 1) {
            int index = 0;
            // This scans the whole loaded list, not the matches of a previous search.
            for (int i = 0, len = fragment.allStories.size(); i < len; i++) {
                index = fragment.allStories.get(i).getKey().indexOf(search);
                if (index != -1) {
                    fragment.loadedStories.add(fragment.allStories.get(i));
                }
            }
            if (fragment.loadedStories != null && fragment.loadedStories.size() >= 1) {
                fragment.handler.sendEmptyMessage(13);
            } else {
                fragment.handler.sendEmptyMessage(88);
            }
        } else {
            fragment.handler.sendEmptyMessage(88);
        }
    }
}
