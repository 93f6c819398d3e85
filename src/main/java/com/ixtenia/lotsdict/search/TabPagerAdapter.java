package com.ixtenia.lotsdict.search;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class TabPagerAdapter extends PagerAdapter {
	final XinhuaFragment host;
	  TabPagerAdapter(XinhuaFragment host, ArrayList arraylist){
	    this.host = host;
		this.pages = arraylist;
	  }
	  
	  private final ArrayList pages;
	  
	  /**
	   * Pages are the prebuilt views themselves. instantiateItem adds the view at that index and
	   * destroyItem removes it, so isViewFromObject can compare by identity.
	   */
	  public void destroyItem( View view, int i, Object obj ) {
			((ViewPager) view).removeView( (View) pages.get( i ) );
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		public Object instantiateItem( View view, int index ) {
			((ViewPager) view).addView( (View) pages.get( index ) );
			return pages.get( index );
		}

		@Override
		public boolean isViewFromObject( View view, Object obj ) {
			return view == obj;
		}
}
