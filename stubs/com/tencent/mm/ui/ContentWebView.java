// Stand-in for the bundled ad SDK's web view of an ad page, with pause and resume of its content.
package com.tencent.mm.ui;

import android.content.Context;
import android.webkit.WebView;

public class ContentWebView extends WebView {
	public ContentWebView(Context context) {
		super(context);
	}

	public void resumeContent() {
		onResume();
	}

	public void pauseContent() {
		onPause();
	}
}
