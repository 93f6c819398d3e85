/*
 * PagerAdapter over a prebuilt list of page Views: instantiateItem adds the view at a position to
 * the ViewPager and returns that same view as the page key, destroyItem removes it, and
 * isViewFromObject matches by identity. pages must hold only View objects and the container must
 * be a ViewPager, since both methods cast to those types.
 */
package com.ixtenia.lotsdict.search;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class TabPagerAdapter extends PagerAdapter {
	final XinhuaFragment host;
	  TabPagerAdapter(XinhuaFragment host, ArrayList pages){
	    this.host = host;
		this.pages = pages;
	  }
	  
	  private final ArrayList pages;
	  
	  public void destroyItem( View container, int position, Object object ) {
			((ViewPager) container).removeView( (View) pages.get( position ) );
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		public Object instantiateItem( View container, int position ) {
			((ViewPager) container).addView( (View) pages.get( position ) );
			return pages.get( position );
		}

		@Override
		public boolean isViewFromObject( View view, Object object ) {
			return view == object;
		}
}
