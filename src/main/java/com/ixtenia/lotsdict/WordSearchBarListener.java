/*
 * Search-bar callbacks for WordSearch. Empty input resets the bar and shows a prompt, while other
 * input is normalised, classified and searched. Text changes refresh the list.
 */
package com.ixtenia.lotsdict;

import android.view.View;

import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.MessageDialog;
import com.ixtenia.lotsdict.widget.SearchBarListener;

class WordSearchBarListener implements SearchBarListener{
	final WordSearch search ;
	


	WordSearchBarListener(WordSearch search) {
		super();
		this.search = search;
	}

	@Override
	public void onEmptyQuery() {
		search.searchBar.resetSearch() ;
		MessageDialog.create(search, search.translateText( "请输入要搜索内容！"),true).show();
	}

	@Override
	public void onSearch(String keyword, boolean fromKeyboard) {
	try {
		if(AppUtil.isNotEmpty(keyword)){
			search.loadingView.setVisibility(View.VISIBLE) ;
			// Every space is removed before the trim, which then strips any other outer
			// whitespace; e.g. " ni hao " becomes "nihao".
			search.keyword = keyword.replace(" ", "").trim();
				search.detectSearchType( search.keyword);
				search.startSearchThread();
		}else {
			search.searchBar.resetSearch() ;
			MessageDialog.create(search, search.translateText( "请输入要搜索内容！"),true).show();
		} 
		}catch (Exception e) {
		}
	}

	@Override
	public void onTextChanged() {
		if(search.items != null )
			search.adapter.notifyDataSetChanged();
	}

}
