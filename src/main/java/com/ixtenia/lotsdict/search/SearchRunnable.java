package com.ixtenia.lotsdict.search;

import com.ixtenia.lotsdict.model.WordEntry;
import com.ixtenia.lotsdict.util.AppUtil;

import java.util.List;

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
            // The rows go to the main thread with message 999, where SearchHandler stores them in
            // results, so the adapter's data never changes off that thread.
            List<WordEntry> found = fragment.queryIdioms(query.trim());
            if (found != null && found.size() >= 1) {
                fragment.handler.obtainMessage(999, found).sendToTarget();
            } else {
                fragment.handler.sendEmptyMessage(88);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
