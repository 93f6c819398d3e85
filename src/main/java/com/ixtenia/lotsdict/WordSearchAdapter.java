/*
 * List adapter that renders WordSearch's items as a headword and its summary line, recycling row
 * views through an ItemViewHolder kept in each view's tag.
 */
package com.ixtenia.lotsdict;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.googapp.lotsdict.R;

class WordSearchAdapter extends BaseAdapter{
	final WordSearch search ;


	WordSearchAdapter(WordSearch search) {
		super();
		this.search = search;
	}


	/**
	 * Zero until items is set, so the list can show before any results arrive.
	 */
	@Override
	public int getCount() {
		return search.items != null ? search.items.size() : 0;
	}

	/**
	 * Returns the position itself, not the entry; callers read the entry from items directly, as
	 * the click listener does.
	 */
	@Override
	public Object getItem(int position) {
		return position ;
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null ;
		if(convertView == null){
			// attachToRoot is false because the ListView attaches the returned row itself.
			convertView = LayoutInflater.from(search).inflate(R.layout.item_search, parent,false);
			holder = new ItemViewHolder(this)  ;
			holder.titleText = (TextView) convertView.findViewById(R.id.ItemTitle);
			holder.subText = (TextView) convertView.findViewById(R.id.ItemContent);
			convertView.setTag(holder);
		}else {
			holder = (ItemViewHolder) convertView.getTag() ;
		}
		// Both texts pass through translateText. The subtitle is the summary the queries build in
		// detailExplain.
		holder.titleText.setText(search.translateText(search.items.get(position).getHeadword()));
		holder.subText.setText(search.translateText(search.items.get(position).getDetailExplain()));
		return convertView;
	}

}
