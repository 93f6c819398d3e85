/*
 * Shows a word's definition in a WebView taken from an online dictionary site. onCreate reads the
 * "data" (the word) and "place" (the source code) extras, sets up the WebView, and picks one of
 * three URL builders by place. onDelayedInit then loads the chosen URL. Each builder URL-encodes
 * the word as UTF-8 and adds fixed query parameters.
 */
package com.ixtenia.lotsdict.word;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.base.BaseActivity;

import java.net.URLEncoder;

public class NetWord extends BaseActivity {
	private String data;
	private String place;
	WebView webView = null;
	private String url;
	LinearLayout loadingLayout;
	
	@Override
	protected void onDelayedInit() {
		webView.loadUrl(url);
    }
	
	/**
	 * If encoding throws, the error is printed and the URL is still returned, without the word.
	 */
	public String yidianUrl(String key){
		StringBuffer url = new StringBuffer();
		url.append("http://www.zdic.net/search/?q=");
		try {
			url.append(URLEncoder.encode(key,"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url.append("&c=3").toString();
	}
	
	public String baiduUrl(String key){
		StringBuffer url = new StringBuffer();
		url.append("http://dict.baidu.com/s?wd=");
		try {
			url.append(URLEncoder.encode(key,"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url.append("&f=3&dt=explain").toString();
	}
	
	/**
	 * An exception here skips every parameter after the failing append, so the URL can end with
	 * only part of the query.
	 */
	public String baikeUrl(String key){
		StringBuffer url = new StringBuffer();
		url.append("http://wapbaike.baidu.com/search?word=");
		try {
			url.append(URLEncoder.encode(key,"UTF-8"));
			url.append("&submit=").append(URLEncoder.encode("进入词条", "UTF-8"));
			url.append("&uid=bk_1345472299_718&ssid=&st=1&bd_page_type=1&bk_fr=srch");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url.toString();
	}
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Intent in = getIntent();
        data = in.getStringExtra("data");
        place = in.getStringExtra("place");
        showTitleText("网络释义");
        webView = (WebView)findViewById(R.id.webview);
        loadingLayout = (LinearLayout)findViewById(R.id.load_father);
        loadingLayout.setVisibility(View.VISIBLE);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
        // Only "yidian", "bdcd" and "bdbk" set url. Any other value leaves it null when
        // onDelayedInit loads it.
        if(place.equals("yidian"))url = yidianUrl(data);
        else if(place.equals("bdcd"))url = baiduUrl(data);
        else if(place.equals("bdbk"))url = baikeUrl(data);
        // The client is installed here, before onDelayedInit starts the load, so it sees every
        // page event from the first request on.
        webView.setWebViewClient(new WordWebViewClient(this));
    }

	
	
}
