/*
 * Hosts the main screen, where five tab buttons each switch the fragment container to one of five
 * fragments. Index i in tabButtons and in fragments belongs to the same tab. onTabSelect uses
 * lastTab and currentTab to hide the old fragment and to add or show the new one. Ads, action
 * statistics and a delayed handler message start in onDelayedInit, and the back key always opens
 * an exit confirmation.
 */
package com.ixtenia.lotsdict;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import ads.sdk.AdSdk;

import com.googapp.lotsdict.R;
import com.stats.agent.AboutActions;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.search.IdiomFragment;
import com.ixtenia.lotsdict.search.SearchFragment;
import com.ixtenia.lotsdict.search.SettingFragment;
import com.ixtenia.lotsdict.search.StoryFragment;
import com.ixtenia.lotsdict.search.XinhuaFragment;
import com.ixtenia.lotsdict.base.ExitDialogManager;
import com.ixtenia.lotsdict.base.TitledActivity;

/**
 * 应用程序主页，管理各个Tab栏目及其fragment
 * */
public class HomePage extends TitledActivity {
	
	private Button[] tabButtons;
	
	private ImageView myTipsImage; //“我的”栏目的提示图片

	private Fragment[] fragments;

	private SearchFragment searchFragment;

	private StoryFragment storyFragment;

	private IdiomFragment idiomFragment;

	private SettingFragment settingFragment;

	private XinhuaFragment xinhuaFragment;

	private int currentTab; //当前选择的Tab栏目

	private int lastTab; //上一次选择的Tab栏目
	
	/**
     * 初始化整个界面的Tab栏
     * */
	private void initTabs() {
		tabButtons = new Button[5];
		tabButtons[0] = (Button) findViewById(R.id.btn_message);
		tabButtons[1] = (Button) findViewById(R.id.btn_diary);
		tabButtons[2] = (Button) findViewById(R.id.btn_topic);
		tabButtons[3] = (Button) findViewById(R.id.btn_news);
		tabButtons[4] = (Button) findViewById(R.id.btn_my);
		myTipsImage = (ImageView) findViewById(R.id.iv_my_tips);
		tabButtons[0].setSelected(true);
	}

	/**
     * 初始化整个界面的Tab栏的fragment内容器
     * */
	private void initFragments() {
		storyFragment = new StoryFragment();
		idiomFragment = new IdiomFragment();
		searchFragment = new SearchFragment();
		xinhuaFragment = new XinhuaFragment();
		settingFragment = new SettingFragment();
		// This order must match tabButtons: 0 Xinhua, 1 Search, 2 Idiom, 3 Story, 4 Setting. Only
		// the first two are added up front, with Search hidden; the rest are added on their first
		// selection.
		fragments = new Fragment[] { xinhuaFragment, searchFragment, idiomFragment, storyFragment, settingFragment };
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fragment_container, xinhuaFragment)
				.add(R.id.fragment_container, searchFragment)
				.hide(searchFragment).show(xinhuaFragment).commit();
	}
	
	Handler handler = new HomePageHandler(this);

	@Override
	protected void onDelayedInit() {
		AdSdk.init("YOUR_WAPS_APP_ID", "WAPS", this);
		AdSdk.getInstance(this).setEnabled(true);
		AdSdk.getInstance(this).loadAds(this);
		AboutActions.init(this);
		AboutActions.setEnabled(true);
		// Message 0 reaches HomePageHandler 1000 ms later.
		handler.sendEmptyMessageDelayed(0, 1000);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintabs_new);
		initTabs();
		initFragments();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed. Without a network a plain confirmation AlertDialog is shown;
		// with one, ExitDialogManager shows its exit dialog. Other keys go to the superclass.
		boolean isdone = true; 
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!AppUtil.isNetworkAvailable(HomePage.this)) {
				new AlertDialog.Builder(HomePage.this)
						.setTitle("温馨提示")
						.setMessage("确定要退出现代汉语词典吗?")
						.setPositiveButton("确定",
								new HomePageConfirmListener(this)).
						setNegativeButton("取消",
								new DismissDialogClickListener(this)).
						create().show();
			} else ExitDialogManager.getInstance().showExitDialog(HomePage.this);
		} else isdone =  super.onKeyDown(keyCode, event);
		return isdone;
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		if (settingFragment != null) {
			settingFragment.isVisible();
		}
	}

	public void onTabSelect(View v) {
		// Unknown IDs leave currentTab at its previous value, which equals lastTab after every
		// call, so nothing is switched.
		switch (v.getId()) {
		case R.id.btn_message:
			currentTab = 0;
			break;
		case R.id.btn_diary:
			currentTab = 1;
			break;
		case R.id.btn_topic:
			currentTab = 2;
			break;
		case R.id.btn_news:
			currentTab = 3;
			break;
		case R.id.btn_my:
			currentTab = 4;
			break;
		default:
			break;
		}
		// Example: from tab 0, tapping btn_topic sets currentTab to 2, hides the Xinhua fragment,
		// adds the Idiom fragment on its first visit and shows it. commitAllowingStateLoss lets
		// the commit go through even after state has been saved.
		if (lastTab != currentTab) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.hide(fragments[lastTab]);
			if (!fragments[currentTab].isAdded()) transaction.add(R.id.fragment_container, fragments[currentTab]);
			transaction.show(fragments[currentTab]).commitAllowingStateLoss();
		}
		tabButtons[lastTab].setSelected(false);
		tabButtons[currentTab].setSelected(true);
		// lastTab is updated only after both buttons are toggled, because it indexes the fragment
		// to hide on the next switch.
		lastTab = currentTab;
	}
	
}
