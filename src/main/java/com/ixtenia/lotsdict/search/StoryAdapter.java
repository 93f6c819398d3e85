/*
 * Feeds StoryFragment.stories to the story list, one row per Pair, with the key as title and the
 * value as body, both passed through translateText. StoryHandler sets a fresh instance on the list
 * each time stories is replaced.
 */
package com.ixtenia.lotsdict.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.googapp.lotsdict.R;

/**
 * The adapter to display the story list
 */
class StoryAdapter extends BaseAdapter {
    final StoryFragment fragment;
    StoryAdapter(StoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public int getCount() {
        // Zero rows until stories is filled, so the list can be bound before loading ends.
        return fragment.stories != null ? fragment.stories.size() : 0;
    }

    @Override
	public Object getItem(int position) {
        // Returns the position, not the Pair, so callers read fragment.stories for the data.
        return position;
    }

    @Override
	public long getItemId(int position) {
        return position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        StoryHolder holder;
        // New rows get a StoryHolder in their tag, and recycled rows reuse it, so
        // layout_item_story must contain st_name and st_data.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_item_story, parent, false);
            holder = new StoryHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.st_name);
            holder.content = (TextView) convertView.findViewById(R.id.st_data);
            convertView.setTag(holder);
        } else {
            holder = (StoryHolder) convertView.getTag();
        }
        holder.title.setText(fragment.translateText(fragment.stories.get(position).getKey()));
        holder.content.setText(fragment.translateText(fragment.stories.get(position).getValue()));
        return convertView;
    }
}
