/*
 * Keeps the tab strip in step with the pager. While a page scrolls, the tabLine image slides by a
 * matrix translation, and on selection the three text tabs are recolored. detail.currentPage holds
 * the previously selected page and is written only at the end of onPageSelected, so it still has
 * the old value while the switch runs.
 */
package com.ixtenia.lotsdict.word;

import android.graphics.Matrix;
import android.support.v4.view.ViewPager;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	public TabPageChangeListener(NewXinHuaDetail detail) {
		this.detail = detail;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	// moves the tab indicator line along with the page scroll
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		Matrix matrix = new Matrix();
		// The base offset is position × tabWidth for positions 0–4; any higher position leaves the
		// matrix at identity. Example: with tabWidth 120, position 1 and offset 0.5, the line
		// moves 120 + 60 = 180.
		switch (position) {
		case 0:
			matrix.setTranslate(0, 0);
			break;
		case 1:
			matrix.setTranslate(detail.tabWidth, 0);
			break;
		case 2:
			matrix.setTranslate(detail.tabWidth*2, 0);
			break;
		case 3:
			matrix.setTranslate(detail.tabWidth*3, 0);
			break;
		case 4:
			matrix.setTranslate(detail.tabWidth*4, 0);
			break;
		}
		matrix.postTranslate(detail.tabWidth * positionOffset, 0);		
		detail.tabLine.setImageMatrix(matrix);		
	}

	// highlights the selected tab and resets the previous one
	@Override
	public void onPageSelected(int position) {		
		
		// Only pages 0, 1 and 2 are handled, mapping to hanziTab, hanyuTab and phraseTab.
		// getTabColor(1) goes to the new tab and getTabColor(0) to the previous one; if the
		// previous page is the same as the new one, nothing is reset.
		switch (position) {
		case 0:
			if (detail.currentPage == 1) {
				detail.hanyuTab.setTextColor(detail.getTabColor(0));
			} else if (detail.currentPage == 2) {
				detail.phraseTab.setTextColor(detail.getTabColor(0));
			}
			detail.hanziTab.setTextColor(detail.getTabColor(1));			
			break;
		case 1:
			if (detail.currentPage == 0) {
				detail.hanziTab.setTextColor(detail.getTabColor(0));
			} else if (detail.currentPage == 2) {
				detail.phraseTab.setTextColor(detail.getTabColor(0));
			}
			detail.hanyuTab.setTextColor(detail.getTabColor(1));			
			break;
		case 2:
			if (detail.currentPage == 0) {
				detail.hanziTab.setTextColor(detail.getTabColor(0));
			} else if (detail.currentPage == 1) {
				detail.hanyuTab.setTextColor(detail.getTabColor(0));
			}
			detail.phraseTab.setTextColor(detail.getTabColor(1));			
			break;
		}		
		detail.currentPage = position;
	}

	final NewXinHuaDetail detail;
}
