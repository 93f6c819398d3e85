/*
 * Click listener bound to one tab page index; a click switches host.tabPager to that page.
 */
package com.ixtenia.lotsdict.search;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
	final XinhuaFragment host;
	  public TabClickListener(XinhuaFragment host, int page){
	    this.host = host;
		index = page;
	  }
	private int index;

	public void onClick(View view) {
		host.tabPager.setCurrentItem(index);
	}
}
