/*
 * Displays a web page in a WebView for an ID passed in by the caller. onCreate reads the "comeId"
 * and "title" extras, shows the title and configures the WebView. It then turns comeId into a URL
 * through UrlBuilder and loads it. Page callbacks go to a WebViewClientImpl and downloads go to a
 * DownloadStartListener. The back key walks the WebView history before leaving the screen.
 */
package com.ixtenia.lotsdict;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.util.UrlBuilder;
import com.ixtenia.lotsdict.base.BaseActivity;

import android.os.Bundle;

/**
 * 可以用WebView显示内容和链接的展示页面Activity
 * 
 * */
@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class ActivityInfo extends BaseActivity {
	WebView webView; // 网页框
	/** 进度条 */
	ProgressBar progressBar;
	private String title; // 标题显示内容
	private String comeId = ""; // 进入时的ID，用于生成要加载的链接
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_com);
		Intent i = getIntent();
		// getStringExtra returns null when the extra is absent, so the empty default is replaced
		// in that case too.
		comeId = i.getStringExtra("comeId");
		title = i.getStringExtra("title");
		showTitleText(title);

		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.web_progress);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(
				android.webkit.WebSettings.PluginState.ON);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		} 
		webView.setWebViewClient(webClient);
		String url = new UrlBuilder().buildUrl(comeId);
		webView.loadUrl(url);
		// The app cache limit is 1024 * 1024 * 8 = 8,388,608 bytes, kept under the application's
		// cache directory. These cache settings are applied only after loadUrl has already been
		// called.
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);  
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();  
		webView.getSettings().setAppCachePath(appCachePath);  
		webView.getSettings().setAllowFileAccess(true);  
		webView.getSettings().setAppCacheEnabled(true);  
		webView.setDownloadListener(new DownloadStartListener(this));
	}
	
	// The field initializer runs when the activity is constructed, so this client already exists
	// when onCreate passes it to setWebViewClient.
	private WebViewClient webClient = new WebViewClientImpl(this);
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isdone = false; 
		// On back press, go one page back while the WebView has history, otherwise leave with the
		// exit animation. Either way the event is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) { 
			if(webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				exitWithAnimation();
			}
			isdone = true;
		} else 
			isdone = super.onKeyDown(keyCode, event);
		return isdone;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDelayedInit() {
	}
}
