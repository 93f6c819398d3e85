/*
 * Runs on the main thread and applies the search outcomes that SearchRunnable posts from its
 * worker thread to IdiomFragment.
 */
package com.ixtenia.lotsdict.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.lotsdict.model.WordEntry;

import java.util.List;

/**
 * A handler used for handling the messages sent by others.
 */
class SearchHandler extends Handler {
    final IdiomFragment fragment;
    SearchHandler(IdiomFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Message 999 carries a list with at least one match in msg.obj, which becomes the
            // list shown.
            case 999:
                fragment.results = (List<WordEntry>) msg.obj;
                fragment.showResults();
                break;
            // Message 88 means no match: the loading layout is hidden and the search bar reset
            // before the not-found message appears.
            case 88:
                fragment.loadingLayout.setVisibility(View.INVISIBLE);
                fragment.searchBar.resetSearch();
                fragment.showMessage("没有您要找的成语，请重新输入！");
                break;
        }
        super.handleMessage(msg);
    }
}
