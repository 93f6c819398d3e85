/*
 * Runnable that, when run, calls goHome on the DictsLoading activity it was built with.
 */
package com.ixtenia.lotsdict;

class DictsLoadingStarter implements Runnable {
	final DictsLoading loading;

	DictsLoadingStarter(DictsLoading loading) {
		this.loading = loading;
	}

	@Override
	public void run() {
		loading.goHome();
	}
}
