/*
 * WebView download listener tied to an ActivityInfo; onDownloadStart receives the URL, user agent,
 * disposition, MIME type and length but runs no code.
 */
package com.ixtenia.lotsdict;

import android.webkit.DownloadListener;

class DownloadStartListener implements DownloadListener {
	final ActivityInfo activityInfo;

	DownloadStartListener(ActivityInfo activityInfo) {
		this.activityInfo = activityInfo;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
	}

}
