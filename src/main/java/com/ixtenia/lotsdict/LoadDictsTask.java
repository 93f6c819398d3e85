/*
 * Runs unzipBeauty and then checkDataFiles on DictsLoading, sending 999 to its handler when the
 * check passes and 88 when it fails.
 */
package com.ixtenia.lotsdict;

class LoadDictsTask implements Runnable {
	final DictsLoading loading;

	LoadDictsTask(DictsLoading loading) {
		this.loading = loading;
	}

	@Override
	public void run() {
		try {
			loading.unzipBeauty();
			if (loading.checkDataFiles()) {
				loading.handler.sendEmptyMessage(999);
			} else {
				loading.handler.sendEmptyMessage(88);
			}
		} catch (Exception e) {
			e.printStackTrace();
			loading.handler.sendEmptyMessage(88);
		}
	}
}
