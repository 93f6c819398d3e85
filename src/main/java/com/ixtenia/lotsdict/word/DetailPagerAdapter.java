/*
 * Serves a list of prebuilt page views to a ViewPager. Each page object is the view itself: it is
 * added to the container when instantiated and removed when destroyed. That is why
 * isViewFromObject is a plain identity check.
 */
package com.ixtenia.lotsdict.word;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class DetailPagerAdapter extends PagerAdapter {
	DetailPagerAdapter(NewXinHuaDetail detail, ArrayList pages) {
		this.detail = detail;
		// The list is kept by reference, not copied. If it changes later, notifyDataSetChanged
		// must be called for the pager to pick up the new count.
		this.pages = pages;	
	}
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View)this.pages.get(position));
	}

	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView((View)this.pages.get(position));
		return this.pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}
	
	private final ArrayList pages;
	final NewXinHuaDetail detail;
}
