/*
 * Receives a ListDialog tap; position indexes the array that the item text came from.
 */
package com.ixtenia.lotsdict.widget;

/**
 * Called by ListDialog with the tapped item's text and its position in the list.
 */
public interface ItemClickListener {

	void onItemClick(String item, int position);
}
