/*
 * Feeds IdiomFragment.results to a list, one row per WordEntry showing its word and note, both
 * passed through translateText.
 */
package com.ixtenia.lotsdict.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.googapp.lotsdict.R;

/**
 * The Adapter to display the search result.
 */
class SearchResultAdapter extends BaseAdapter {
    final IdiomFragment fragment;
    SearchResultAdapter(IdiomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public int getCount() {
        // Zero rows while results is still null, so the list can be bound before any search
        // finishes.
        return fragment.results != null ? (fragment.results.size()) : 0;
    }

    @Override
	public Object getItem(int position) {
        // Returns the position itself, not the entry, so callers read fragment.results for the
        // data.
        return position;
    }

    @Override
	public long getItemId(int position) {
        return position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultHolder holder;
        // Rows are recycled: a new view gets a holder stored in its tag, and a reused view takes
        // its holder back, which spares repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_search_two, parent, false);
            holder = new SearchResultHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.ItemTitle);
            holder.content = (TextView) convertView.findViewById(R.id.ItemContent);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultHolder) convertView.getTag();
        }
        // Visibility is set on every bind because a recycled row keeps whatever state it had
        // before.
        holder.content.setVisibility(View.VISIBLE);
        holder.title.setText(fragment.translateText(fragment.results.get(position).getWord()));
        holder.content.setText(fragment.translateText(fragment.results.get(position).getNote()));
        return convertView;
    }
}
