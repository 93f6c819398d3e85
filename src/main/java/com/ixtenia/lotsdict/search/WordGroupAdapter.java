/*
 * Shows grouped entries as list rows, each a title above a grid of that group's entries. A tap on
 * a grid cell goes through openWordSearch to the WordSearch screen. items gives the row order, and
 * groups maps each item to its entries.
 */
package com.ixtenia.lotsdict.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.WordSearch;

import java.util.Map;

class WordGroupAdapter extends BaseAdapter {
    private Map<String, String[]> groups;
    private String[] items;
    final XinhuaFragment fragment;
    private int viewMode = 0;

    public WordGroupAdapter(XinhuaFragment fragment, String[] items, Map<String, String[]> groups, int viewMode) {
        this.fragment = fragment;
        this.items = items;
        this.groups = groups;
        this.viewMode = viewMode;
    }

    public void openWordSearch(String word) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), WordSearch.class);
        // Passes fragment.currentMode as the type extra alongside the tapped entry.
        intent.putExtra("type", fragment.currentMode);
        intent.putExtra("hanzi", word);
        fragment.startActivity(intent);
        fragment.applyLeftTransition();
    }

    @Override
	public int getCount() {
        // The row count comes from groups while getView indexes items, so items needs at least
        // groups.size() entries.
        return groups.size();
    }

    @Override
	public Object getItem(int position) {
        return position;
    }

    @Override
	public long getItemId(int position) {
        return position;
    }

    /**
     * set the adapter to display the items in the specific group
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the holder is reused. The grid adapter, its height and its click listener are
        // rebuilt on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.list_item_grid, parent, false);
            WordGroupHolder groupHolder = new WordGroupHolder(this);
            groupHolder.grid = (GridView) convertView.findViewById(R.id.listitem_grid);
            groupHolder.title = (TextView) convertView.findViewById(R.id.tv_sort);
            convertView.setTag(groupHolder);
        }
        WordGroupHolder holder = (WordGroupHolder) convertView.getTag();
        String item = items[position];

        // Modes 1 and 2 both prefix the stroke-count label to the item, and other modes show the
        // item as it is.
        if (viewMode == 1) {
            holder.title.setText(fragment.translateText("笔画数:" + item));
        } else if (viewMode == 2) {
            holder.title.setText(fragment.translateText("笔画数:" + item));
        } else {
            holder.title.setText(fragment.translateText(item));
        }

        // Each item must be a key in groups, because the ArrayAdapter below is built from the
        // array found for it.
        String[] codes = groups.get(item);
        holder.grid.setAdapter(new ArrayAdapter<String>(fragment.getActivity(),
                R.layout.list_grid_item, R.id.item_grid, codes));
        // A list row measures its grid only one cell row high, leaving the other cells out of
        // reach, so the grid is given the height of all its rows.
        holder.grid.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth() - convertView.getPaddingLeft()
                - convertView.getPaddingRight(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        // The grid is measured at the parent's width less the row padding, fixed EXACTLY. The
        // height limit is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in the top
        // two bits, leaving 30 bits for the size. The grid therefore reports its full height,
        // which becomes its layout height.
        holder.grid.getLayoutParams().height = holder.grid.getMeasuredHeight();
        // A new listener on each bind, tied to this adapter so taps reach openWordSearch.
        holder.grid.setOnItemClickListener(new WordGroupItemClickListener(this));
        return convertView;
    }
}
