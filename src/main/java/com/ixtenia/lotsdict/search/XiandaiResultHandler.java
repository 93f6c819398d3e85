/*
 * Receives XiandaiSearchTask's outcome on the thread whose looper it was created on. The task
 * fills pendingResults first and then sends 0, or it sends 1 when nothing was found.
 */
package com.ixtenia.lotsdict.search;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixtenia.lotsdict.widget.MessageDialog;

/**
 * Runs on the handler's looper, so it may touch the fragment's views. Message 0 needs
 * pendingResults to be non-null.
 */
class XiandaiResultHandler extends Handler {
	final SearchFragment fragment;
	XiandaiResultHandler(SearchFragment fragment) {
		this.fragment = fragment;
	}

	// 0: results found, 1: nothing found or the database could not be read
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			MessageDialog.create(fragment.getActivity(), fragment.translateText(
					"共检索到了" + fragment.pendingResults.size() + "个"), true).show();
			// Must come before notifyDataSetChanged, because the adapter reads results.
			fragment.results = fragment.pendingResults;
			// Cleared once handed to results, so the two fields never share the list.
			fragment.pendingResults = null;
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.setVisibility(View.VISIBLE);
			fragment.loadContainer.setVisibility(View.GONE);
			break;
		case 1:
			fragment.loadContainer.setVisibility(View.GONE);
			// Empties the search box so the next word can be typed; the list shown before stays as
			// it was.
			fragment.searchBar.resetSearch();
			MessageDialog.create(fragment.getActivity(), fragment.translateText(
					"读取失败,请检查sd卡是否存在！"), true).show();
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
