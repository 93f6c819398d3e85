/*
 * Loads the word for detail.pid into detail.wordInfo, then posts message 1 to detail.handler if a
 * word was found, or 2 if the result is null.
 */
package com.ixtenia.lotsdict.word;

class ChenyuLoadTask implements Runnable {
	ChenyuLoadTask(ChenyuDetail detail){
		this.detail = detail;
	}
	@Override
	public void run() {
		detail.wordInfo = detail.loadWord(detail.pid);
		if (detail.wordInfo != null) {
			detail.handler.sendEmptyMessage(1);
		} else {
			detail.handler.sendEmptyMessage(2);
		}
	}
	final ChenyuDetail detail;
}
