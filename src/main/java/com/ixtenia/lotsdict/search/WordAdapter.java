/*
 * List adapter that shows each DetailEntry of a list as one row, with the headword as title and
 * the zhuyin as content, both passed through host.translateText.
 */
package com.ixtenia.lotsdict.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.model.DetailEntry;

import java.util.List;

class WordAdapter extends BaseAdapter {
	final XinhuaFragment host;

	/**
	 * words must be non-null and hold only DetailEntry objects: getCount reads its size, and
	 * getView casts each element when reading it.
	 */
	public WordAdapter(XinhuaFragment host, List words) {
	    this.host = host;
		this.words = words;
	}

	List<DetailEntry> words = null;

	@Override
	public int getCount() {

		return words.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the boxed position, the same value as getItemId; getView reads the entry from
		// words directly.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// With no row to recycle the layout is inflated with attachToRoot false, because the list
		// attaches the row itself, and the holder is stored as its tag; otherwise the holder is
		// taken back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(host.getActivity()).inflate(
					R.layout.item_search, parent, false);
			holder = new ViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.ItemTitle);
			holder.contentView = (TextView) convertView.findViewById(R.id.ItemContent);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleView.setText(host.translateText(words.get(position)
				.getHeadword()));
		holder.contentView.setText(host.translateText(words.get(position)
				.getZhuyin()));
		return convertView;
	}
}
