/*
 * Shows the fragment's search results as list rows, each with its entry's word passed through the
 * fragment's translateText. The adapter keeps no copy and reads fragment.results directly on every
 * call, so calling notifyDataSetChanged is enough to show a changed list.
 */
package com.ixtenia.lotsdict.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.googapp.lotsdict.R;

class ResultAdapter extends BaseAdapter {
	final SearchFragment fragment;
	ResultAdapter(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list, as before any search has filled it, counts as zero rows.
		return (fragment.results != null) ? fragment.results.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entry; callers look the entry up in fragment.results by
		// that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultHolder holder;
		// Inflate only when no recycled view is given. Recycled rows carry their ResultHolder in
		// the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.item_search_one, parent, false);
			holder = new ResultHolder(fragment);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.ItemTitle);
			convertView.setTag(holder);
		} else {
			holder = (ResultHolder) convertView.getTag();
		}
		// Runs for new and recycled rows alike, so a reused row never keeps the previous entry's
		// title.
		holder.titleView.setText(fragment.translateText(fragment.results.get(
				position).getWord()));

		return convertView;
	}
}
