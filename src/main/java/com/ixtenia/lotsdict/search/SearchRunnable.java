package com.ixtenia.lotsdict.search;

import com.ixtenia.lotsdict.util.AppUtil;

/**
 * the Runnable for querying idioms that match the
 * keyword given. This runnable runs in a sub thread, when it get
 * accomplished, it will send the active message to main thread to
 * show the result.
 */
class SearchRunnable implements Runnable {
    /**
     * Queries idioms on a worker thread and reports back only through fragment.handler.
     */
    final IdiomFragment fragment;
    private final String word;

    SearchRunnable(IdiomFragment fragment, String word) {
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public void run() {
        try {
            String query = AppUtil.normalizeKeyword(word);
            // results is written here, off the main thread, and read by the adapter after message
            // 999.
            fragment.results = fragment.queryIdioms(query.trim());
            if (fragment.results != null && fragment.results.size() >= 1) {
                fragment.handler.sendEmptyMessage(999);
            } else {
                fragment.handler.sendEmptyMessage(88);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
