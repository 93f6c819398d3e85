// Stand-in for the bundled ad SDK's popup ad view: a frame around the web view of its content.
package com.tencent.mm.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class PopupContentView extends FrameLayout {
	ContentWebView content;

	public PopupContentView(Context context) {
		super(context);
		this.content = new ContentWebView(context);
		addView(this.content);
	}
}
