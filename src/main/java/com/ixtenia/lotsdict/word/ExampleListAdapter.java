/*
 * Shows a list of WordEntry items as rows in the item_search_one layout, passing each word through
 * detail.translateText. Rows are recycled: on first inflate, a ViewHolder caching the ItemTitle
 * TextView is attached as the view's tag, and later calls reuse it.
 */
package com.ixtenia.lotsdict.word;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.model.WordEntry;

import java.util.List;

class ExampleListAdapter extends BaseAdapter {
	public ExampleListAdapter(NewXinHuaDetail detail, List items){
		this.detail = detail;
		this.items = items;
	}
     
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the entry; callers that need the WordEntry must index
		// items directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
	    if (convertView == null) {
	        // Inflating with attachToRoot false leaves the ListView to attach the row itself.
	        convertView = LayoutInflater.from(detail).inflate(R.layout.item_search_one,parent, 
	        		false);
	        holder = new ViewHolder(this);
	        holder.title = (TextView) convertView.findViewById(R.id.ItemTitle);
	        convertView.setTag(holder);
	    } else {
	        holder = (ViewHolder) convertView.getTag();
	    }
	    holder.title.setText(detail.translateText(items.get(position).getWord()));
	    return convertView;
	}	

	List<WordEntry> items = null;
	final NewXinHuaDetail detail;
}
