package com.ixtenia.lotsdict.word;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Pages are the Views themselves, so the page object and its View are the same instance.
 */
class DetailPagerAdapter extends PagerAdapter {
	DetailPagerAdapter(NewXinHuaDetail detail, ArrayList pages) {
		this.detail = detail;
		this.pages = pages;	
	}
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View)this.pages.get(arg1));
	}

	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager)arg0).addView((View)this.pages.get(arg1));
		return this.pages.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity check holds because instantiateItem returns the page View itself.
		return (arg0 == arg1);
	}
	
	private final ArrayList pages;
	final NewXinHuaDetail detail;
}
