/*
 * Tests of the 我的 tab and every screen it opens: history, word book, language and font settings,
 * donation, about, info pages and outside links. me() switches to the tab, clicks a row and
 * returns the Intent it started; open() checks that Intent's target class and builds that
 * activity; pick() searches on a home tab and taps the first result, which also fills the history.
 * Tests share state through the HistoryStore files and the default shared preferences, so the
 * order of lookups within a test decides the order of history and word book rows.
 */
package com.ixtenia.lotsdict;

import static com.ixtenia.lotsdict.AppRunner.message;
import static com.ixtenia.lotsdict.AppRunner.tab;
import static com.ixtenia.lotsdict.AppRunner.text;
import static com.ixtenia.lotsdict.AppRunner.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.widget.CommonSearch;
import com.ixtenia.lotsdict.word.ChenyuDetail;
import com.ixtenia.lotsdict.word.NewXinHuaDetail;
import com.ixtenia.lotsdict.word.WordDetail;
import com.wanpu.pay.PayConnect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


/** The 我的 tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	/**
	 * First opens the history before any lookup to see the empty state, then fills it with three
	 * entries of three types and checks order, timestamps and which screen each entry reopens.
	 */
	@Test
	public void historyListsNewestFirstAndReopensEntries() {
		HomePage home = AppRunner.startHome(false);
		WordRecite empty = open(me(home, R.id.me_historyword), WordRecite.class);
		until(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.tvb).getVisibility());
		assertEquals("暂时还没有生词哦！", text(empty, R.id.tipword));
		assertEquals("暂时没有历史记录！", message(ShadowDialog.getLatestDialog()));

		// Both lookups write history entries; the explicit saveHistory then adds "学" as a 新华 entry
		// with id 11, so the newest-first order is "学", the idiom, the word.
		String word = pick(home, R.id.btn_diary, "学").getStringExtra("title");
		String idiom = pick(home, R.id.btn_topic, "马").getStringExtra("title");
		AppRunner.idle(20);
		HistoryStore.saveHistory(home, "学", HistoryStore.TYPE_XINHUA, 11);
		ListView list = list(open(me(home, R.id.me_historyword), WordRecite.class));
		String[] words = { "学", idiom, word };
		for (int i = 0; i < 3; i++) {
			assertEquals(words[i], text(row(list, i), R.id.word));
			// Each entry's time is shown as "yyyy-MM-dd HH:mm" digits.
			assertTrue(text(row(list, i), R.id.datetime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		}
		// Entries reopen by their stored type: the 新华 entry opens NewXinHuaDetail, the idiom
		// ChenyuDetail and the word WordDetail.
		NewXinHuaDetail xinhua = open(tap(list, 0), NewXinHuaDetail.class);
		until(() -> "学".equals(text(xinhua, R.id.tv_word)));
		ChenyuDetail chenyu = open(tap(list, 1), ChenyuDetail.class);
		until(() -> idiom.equals(text(chenyu, R.id.item_text_title)));
		WordDetail detail = open(tap(list, 2), WordDetail.class);
		until(() -> content(detail).contains("实施高等教育的学校"));
	}

	/**
	 * Adds a word and then an idiom to the word book, so the idiom is row 0; rightButton enters
	 * edit mode, a second press deletes the checked rows, and back leaves edit mode before it
	 * closes the screen.
	 */
	@Test
	public void wordBookEditModeDeletesCheckedEntries() {
		HomePage home = AppRunner.startHome(false);
		Intent toWord = pick(home, R.id.btn_diary, "学");
		String word = toWord.getStringExtra("title");
		WordDetail detail = open(toWord, WordDetail.class);
		detail.findViewById(R.id.play_newword).performClick();
		Intent toIdiom = pick(home, R.id.btn_topic, "马");
		ChenyuDetail chenyu = open(toIdiom, ChenyuDetail.class);
		// 添加生词 is pressed only after the idiom has loaded, so the entry carries the idiom's data.
		until(() -> chenyu.findViewById(R.id.load_father).getVisibility() == View.GONE);
		chenyu.findViewById(R.id.play_newword).performClick();
		String idiom = toIdiom.getStringExtra("title");

		WordRecite book = open(me(home, R.id.me_newword), WordRecite.class);
		ListView list = list(book);
		assertEquals(idiom, text(row(list, 0), R.id.word));
		book.rightButton.performClick();
		assertEquals(View.VISIBLE, box(list, 0).getVisibility());
		book.findViewById(R.id.select_All).performClick();
		assertTrue(box(list, 0).isChecked() && box(list, 1).isChecked());
		book.findViewById(R.id.cancle_All).performClick();
		assertFalse(box(list, 0).isChecked() || box(list, 1).isChecked());
		// In edit mode a tap checks the row's box instead of opening the entry.
		tap(list, 0);
		assertTrue(box(list, 0).isChecked());
		// The second press deletes the checked idiom, keeps the word and hides the boxes again.
		book.rightButton.performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(word, text(row(list, 0), R.id.word));
		assertEquals(View.GONE, box(list, 0).getVisibility());
		var file = home.getSharedPreferences(HistoryStore.wordbookFile, Context.MODE_PRIVATE);
		// The word book file holds entries under their word as key, so the deleted idiom's key
		// must be gone.
		assertTrue(file.contains(word) && !file.contains(idiom));

		// A third press enters edit mode again, so the first back must leave edit mode instead of
		// finishing.
		book.rightButton.performClick();
		back(book);
		assertFalse(book.isFinishing());
		assertEquals(View.GONE, book.findViewById(R.id.select_showit).getVisibility());
		assertEquals(View.GONE, box(list, 0).getVisibility());
		back(book);
		assertTrue(book.isFinishing());
	}

	/**
	 * Language index 2 stores "tw" and restarts HomePage, whose pages then show traditional
	 * characters; index 1 stores "cn"; index 0 stores "auto" without a restart; font index 3
	 * stores 3 and shows its label.
	 */
	@Test
	public void languageTranslatesTextAndFontIsStored() {
		HomePage home = AppRunner.startHome(false);
		var prefs = PreferenceManager.getDefaultSharedPreferences(home);
		HomePage tw = chooseLanguage(home, 2);
		assertEquals("tw", prefs.getString("language", null));
		tw.findViewById(R.id.btn_my).performClick();
		AppRunner.idle(50);
		assertEquals("繁体中文", text(tw, R.id.tv_tw));
		WordDetail detail = open(pick(tw, R.id.btn_diary, "学"), WordDetail.class);
		assertEquals("大學", text(detail, R.id.title));
		until(() -> content(detail).contains("實施高等教育的學校"));

		HomePage cn = chooseLanguage(tw, 1);
		assertEquals("cn", prefs.getString("language", null));
		assertEquals("大学", text(open(pick(cn, R.id.btn_diary, "学"), WordDetail.class), R.id.title));

		me(cn, R.id.me_lang);
		// Choosing "auto" must neither finish the page nor start one, unlike the other two
		// choices.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("auto", prefs.getString("language", null));
		assertEquals("自动检测", text(cn, R.id.tv_tw));
		assertFalse(cn.isFinishing());
		assertNull(shadowOf(cn).getNextStartedActivity());

		me(cn, R.id.me_font);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals(3, prefs.getInt("font", -1));
		assertEquals("特大", text(cn, R.id.tv_font));
	}

	/**
	 * The first tap uses the field as the screen sets it and expects 10; "3" is raised to 5,
	 * "12.5" is kept, and "abc" shows no new dialog.
	 */
	@Test
	public void donateRaisesSmallAmountsAndShowsResult() {
		DonateActivity donate = open(me(AppRunner.startHome(false), R.id.me_donate), DonateActivity.class);
		EditText money = (EditText) donate.findViewById(R.id.money_str);
		View pay = donate.findViewById(R.id.support_btn);
		pay.performClick();
		assertEquals(10f, donate.amount, 0f);
		assertEquals("未支付", message(ShadowDialog.getLatestDialog()));
		money.setText("3");
		pay.performClick();
		assertEquals(5f, donate.amount, 0f);
		money.setText("12.5");
		pay.performClick();
		assertEquals(12.5f, donate.amount, 0f);
		Dialog last = ShadowDialog.getLatestDialog();
		money.setText("abc");
		pay.performClick();
		assertSame(last, ShadowDialog.getLatestDialog());
		// The pay result is a static test setting, so it is set back to the failed result in
		// finally for later tests, even if the check fails.
		PayConnect.setTestResult(PayConnect.PAY_SUCCESS, "支付成功");
		try {
			money.setText("");
			pay.performClick();
			assertEquals("支付成功", message(ShadowDialog.getLatestDialog()));
		} finally {
			PayConnect.setTestResult(PayConnect.PAY_FAILED, "未支付");
		}
	}

	@Test
	public void aboutShowsManifestVersionAndChecksForUpdate() {
		// The version shown is the manifest's, and the update button must write exactly one log
		// line under tag "update".
		ActivityAbout about = open(me(AppRunner.startHome(false), R.id.me_about), ActivityAbout.class);
		assertEquals("v1.0", text(about, R.id.version_tv_id));
		about.findViewById(R.id.button_check_update).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("update").size());
	}

	/**
	 * The first info page loads the default base URL with its id appended; once info_base_url is
	 * stored, the second page builds its URL from it. Back calls goBack while the web view can go
	 * back, and finishes otherwise.
	 */
	@Test
	public void infoPagesLoadTheBuiltUrlAndBackWalksHistory() {
		HomePage home = AppRunner.startHome(false);
		ActivityInfo info = open(me(home, R.id.me_info_1), ActivityInfo.class);
		assertEquals("历史资讯", text(info, R.id.title));
		assertEquals("https://example.com/info/e20146a957a04264919fed57963a4be5",
				shadowOf(info.webView).getLastLoadedUrl());
		// commit() writes synchronously, so the next ActivityInfo reads the new base URL.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putString("info_base_url", "http://h/i?id=").commit();
		info = open(me(home, R.id.me_info_2), ActivityInfo.class);
		var web = shadowOf(info.webView);
		assertEquals("http://h/i?id=7d186708b641486a82de1f2c3f16e360", web.getLastLoadedUrl());
		web.setCanGoBack(true);
		back(info);
		// One goBack call and no finish show that back walked the page history instead of closing.
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(info.isFinishing());
		web.setCanGoBack(false);
		back(info);
		assertTrue(info.isFinishing());
	}

	@Test
	public void otherAppsFeedbackAndRateReachTheirTargets() {
		HomePage home = AppRunner.startHome(false);
		me(home, R.id.me_app);
		// These rows are checked only by the single log line each writes under its tag.
		assertEquals(1, ShadowLog.getLogsForTag("b_2").size());
		me(home, R.id.me_feedback);
		assertEquals(1, ShadowLog.getLogsForTag("feedback").size());
		Intent rate = me(home, R.id.me_rate);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// Rate opens the store page for the app's own package.
		assertEquals("market://details?id=com.googapp.lotsdict", rate.getDataString());
	}

	/** Opens 语言设置 on the 我的 tab, picks an entry and returns the HomePage it restarts. */
	private static HomePage chooseLanguage(HomePage home, int which) {
		me(home, R.id.me_lang);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
		// Choosing a language finishes the current HomePage; the new one comes from the Intent it
		// started.
		assertTrue(home.isFinishing());
		return open(AppRunner.nextStarted(home), HomePage.class);
	}

	/** Clicks a row of the 我的 tab; returns what it started. */
	private static Intent me(HomePage home, int row) {
		home.findViewById(R.id.btn_my).performClick();
		// Idling after each click lets the tab switch and the row's action finish before the
		// started Intent is read.
		AppRunner.idle(50);
		home.findViewById(row).performClick();
		AppRunner.idle(50);
		return shadowOf(home).getNextStartedActivity();
	}

	/** Searches on a home tab and taps the first result. */
	private static Intent pick(HomePage home, int tabButton, String word) {
		View tab = tab(home, tabButton);
		CommonSearch bar = (CommonSearch) tab.findViewById(R.id.search_bar);
		bar.getEdit().setText(word);
		bar.getChildAt(1).performClick();
		ListView list = (ListView) tab.findViewById(R.id.course_list);
		// Waits only for rows, not for the search's dialog, then taps row 0.
		until(() -> list.getAdapter().getCount() > 0);
		return tap(list, 0);
	}

	private static <T extends Activity> T open(Intent intent, Class<T> type) {
		// Checking the target class first makes a wrong screen fail with a clear message instead
		// of a cast error later.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		AppRunner.idle(150);
		return activity;
	}

	private static ListView list(WordRecite recite) {
		ListView list = (ListView) recite.findViewById(R.id.list_view);
		// WordRecite sets its adapter only after loading the stored entries, so callers wait for
		// it here.
		until(() -> list.getAdapter() != null);
		return list;
	}

	private static View row(ListView list, int position) {
		// Each call builds a fresh row with no convertView, so it reflects the adapter's current
		// state rather than the views on screen.
		return list.getAdapter().getView(position, null, list);
	}

	private static CheckBox box(ListView list, int position) {
		// iv_del is the row's checkbox, shown only in edit mode.
		return (CheckBox) row(list, position).findViewById(R.id.iv_del);
	}

	/** Returns the screen the tap started, if any. */
	private static Intent tap(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
		Context context = list.getContext();
		// The list's context may be wrapped, so wrappers are peeled off until the Activity that
		// started the screen is reached.
		while (!(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return shadowOf((Activity) context).getNextStartedActivity();
	}

	private static String content(WordDetail detail) {
		ViewGroup content = (ViewGroup) detail.findViewById(R.id.content_layout);
		// Gives "" while no block has loaded, so until can poll this before the content arrives.
		return content.getChildCount() == 0 ? "" : text(content.getChildAt(0), R.id.item_text_content);
	}

	private static void back(Activity activity) {
		// Only a key-down event is sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
