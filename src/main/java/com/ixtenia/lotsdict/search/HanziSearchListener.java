/*
 * Search-bar callbacks for the character tab of XinhuaFragment: a non-empty query switches the
 * fragment to hanzi mode, shows the loading layout, hides the keyboard and starts a background
 * search, while an empty one resets the bar and shows a prompt dialog.
 */
package com.ixtenia.lotsdict.search;

import android.text.TextUtils;
import android.view.View;

import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.MessageDialog;
import com.ixtenia.lotsdict.widget.SearchBarListener;

class HanziSearchListener implements SearchBarListener {
	final XinhuaFragment host;
	  HanziSearchListener(XinhuaFragment host){
	    this.host = host;
	  }
	
	@Override
	public void onEmptyQuery() {
		host.hanziSearchBar.resetSearch();
		MessageDialog.create(host.getActivity(),
				host.translateText( "请输入要搜索内容！" ), true ).show();
	}
	@Override
	public void onSearch( String text, boolean fromKeyboard ) {
		// TextUtils.isEmpty treats only null and the empty string as empty, so a query of spaces
		// passes this check.
		if ( !TextUtils.isEmpty( text ) ) {
			// SearchTask reads currentMode to choose between its hanzi and wubi branches.
			host.currentMode = "hanzi";
			host.loadingLayout.setVisibility( View.VISIBLE );
			AppUtil.setKeyboardVisible(host.getActivity(), false );
			host.searchInBackground( text );
		} else {
			host.hanziSearchBar.resetSearch();
			MessageDialog.create(host.getActivity(),
					host.translateText( "请输入要搜索内容！" ), true ).show();
		}
	}
	@Override
	public void onTextChanged() {
		
	}
}
