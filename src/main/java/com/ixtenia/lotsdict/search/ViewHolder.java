/*
 * Per-row cache of the title and content TextViews, stored as a row view's tag by WordAdapter so
 * recycled rows skip findViewById.
 */
package com.ixtenia.lotsdict.search;

import android.widget.TextView;

public class ViewHolder {
	final WordAdapter owner;
	  public ViewHolder(WordAdapter owner){
	    this.owner = owner;
	  }
	  
	  TextView titleView;
	  TextView contentView;
}
