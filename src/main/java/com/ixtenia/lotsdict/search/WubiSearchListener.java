/*
 * Search-bar callbacks for the wubi tab of XinhuaFragment, mirroring the character tab: a
 * non-empty query sets wubi mode, shows the loading layout, hides the keyboard and starts a
 * background search, and an empty query resets wubiSearchBar and shows the prompt dialog.
 */
package com.ixtenia.lotsdict.search;

import android.text.TextUtils;
import android.view.View;

import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.MessageDialog;
import com.ixtenia.lotsdict.widget.SearchBarListener;

class WubiSearchListener implements SearchBarListener {
	final XinhuaFragment host;
	  WubiSearchListener(XinhuaFragment host){
	    this.host = host;
	  }
	
	@Override
	public void onEmptyQuery() {
		host.wubiSearchBar.resetSearch();
		MessageDialog.create(host.getActivity(),
				host.translateText( "请输入要搜索内容！" ), true ).show();
	}
	@Override
	public void onSearch( String text, boolean fromKeyboard ) {
		// TextUtils.isEmpty treats only null and the empty string as empty, so a query of spaces
		// passes; SearchTask's wubi branch trims it and then queries an empty prefix.
		if ( !TextUtils.isEmpty( text ) ) {
			// Set before the search starts because SearchTask reads currentMode to pick its wubi
			// branch.
			host.currentMode = "wubi";
			host.loadingLayout.setVisibility( View.VISIBLE );
			AppUtil.setKeyboardVisible(host.getActivity(), false );
			host.searchInBackground( text );
		} else {
			host.wubiSearchBar.resetSearch();
			MessageDialog.create(host.getActivity(),
					host.translateText( "请输入要搜索内容！" ), true ).show();
		}
	}
	@Override
	public void onTextChanged() {
		
	}
}
