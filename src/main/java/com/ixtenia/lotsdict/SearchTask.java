/*
 * Background runnable for a WordSearch that picks a query from searchType and stores its rows in
 * results. It then signals the handler with 10 when rows were found, or 88 when the list is null
 * or empty.
 */
package com.ixtenia.lotsdict;

class SearchTask implements Runnable{
	final WordSearch search ;
	
	SearchTask(WordSearch search) {
		super();
		this.search = search;
	}

	@Override
	public void run() {
		if(search.searchType.equals("pinyin")){
			search.results= search.queryByPinyin(search.keyword);
		}else if(search.searchType.equals("bushou")){
			search.results= search.queryByRadical(search.keyword);
		}else if(search.searchType.equals("wubi")){
			search.results= search.queryByWubi(search.keyword);
		}else if(search.searchType.equals("bihua")){
			search.results= search.queryByStrokes(search.keyword);
		}else {
			// Any other type, including the "hanzi" that detectSearchType sets, falls through to
			// the per-character lookup.
			search.results= search.queryByCharacters(search.keyword);
		}
		if (search.results == null || search.results.size() < 1) {
			search.handler.sendEmptyMessage(88) ;
		}else {
			search.handler.sendEmptyMessage(10) ;
		}
	}

}
