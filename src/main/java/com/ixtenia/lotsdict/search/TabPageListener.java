/*
 * Keeps XinhuaFragment's five tab buttons and the underline image in step with the pager.
 * onPageSelected turns the previous tab's button back to getTabColor(0), colours the new one with
 * getTabColor(1), sets currentMode for that page and records the position in currentTab.
 * onPageScrolled moves the tabLines image by whole tab widths plus the scroll fraction.
 */
package com.ixtenia.lotsdict.search;

import android.graphics.Matrix;
import android.support.v4.view.ViewPager;

public class TabPageListener implements ViewPager.OnPageChangeListener {
	final XinhuaFragment host;
	  public TabPageListener(XinhuaFragment host){
	    this.host = host;
	  }
	
	// 页面选择事件
	public void onPageSelected( int position ) {
		// Page to mode mapping: 0 hanzi, 1 pinyin, 2 bushou, 3 bihua, 4 wubi; page 3 uses
		// bishunButton with mode bihua.
		switch ( position ) {
		case 0:
			// Only the button for the previous currentTab is reset, so currentTab must match the
			// button last highlighted; selecting the page that is already current resets nothing
			// and recolours the same button.
			if ( host.currentTab == 1 ) {
				host.pinyinButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 2 ) {
				host.bushouButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 3 ) {
				host.bishunButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 4 ) {
				host.wubiButton.setTextColor( host.getTabColor( 0 ) );
			}
			host.hanziButton
					.setTextColor( host.getTabColor( 1 ) );
			host.currentMode = "hanzi";
			break;

		case 1:
			if ( host.currentTab == 0 ) {
				host.hanziButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 2 ) {
				host.bushouButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 3 ) {
				host.bishunButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 4 ) {
				host.wubiButton.setTextColor( host.getTabColor( 0 ) );
			}
			host.pinyinButton.setTextColor( host.getTabColor( 1 ) );
			host.currentMode = "pinyin";
			break;

		case 2:
			if ( host.currentTab == 0 ) {
				host.hanziButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 1 ) {
				host.pinyinButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 3 ) {
				host.bishunButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 4 ) {
				host.wubiButton.setTextColor( host.getTabColor( 0 ) );
			}
			host.bushouButton.setTextColor( host.getTabColor( 1 ) );
			host.currentMode = "bushou";
			break;

		case 3:
			if ( host.currentTab == 0 ) {
				host.hanziButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 1 ) {
				host.pinyinButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 2 ) {
				host.bushouButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 4 ) {
				host.wubiButton.setTextColor( host.getTabColor( 0 ) );
			}
			host.bishunButton.setTextColor( host.getTabColor( 1 ) );
			host.currentMode = "bihua";
			break;

		case 4:
			if ( host.currentTab == 0 ) {
				host.hanziButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 1 ) {
				host.pinyinButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 2 ) {
				host.bushouButton.setTextColor( host.getTabColor( 0 ) );
			} else if ( host.currentTab == 3 ) {
				host.bishunButton.setTextColor( host.getTabColor( 0 ) );
			}
			host.wubiButton.setTextColor( host.getTabColor( 1 ) );
			host.currentMode = "wubi";
			break;
		}
		// Updated last because each case reads the old value to pick the button to reset; a
		// position outside 0 to 4 changes no colour or mode but is still stored.
		host.currentTab = position;
	}

	@Override
	public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {
		// A new Matrix is built on each callback. Example: with tabWidth 100, position 1 and
		// positionOffset 0.5, setTranslate gives 100 and postTranslate adds 50, so the line sits
		// at 150, halfway between tabs 1 and 2.
		Matrix matrix = new Matrix();
		switch ( position ) {
		case 0:
			matrix.setTranslate( 0, 0 );
			break;

		case 1:
			matrix.setTranslate( host.tabWidth, 0 );
			break;

		case 2:
			matrix.setTranslate( host.tabWidth * 2, 0 );
			break;

		case 3:
			matrix.setTranslate( host.tabWidth * 3, 0 );
			break;

		case 4:
			matrix.setTranslate( host.tabWidth * 4, 0 );
			break;
		}
		// positionOffset lies in [0, 1) as ViewPager reports it, so the shift never passes the
		// next whole tab.
		matrix.postTranslate( host.tabWidth * positionOffset, 0 );
		// The shift shows only when tabLines uses the MATRIX scale type.
		host.tabLines.setImageMatrix( matrix );
	}

	@Override
	public void onPageScrollStateChanged( int state ) {
		
	}
}
