/*
 * Robolectric tests that drive the idiom search tab, the idiom story tab and the ChenyuDetail
 * screen through their real views, on the sample data. Each test starts HomePage through
 * AppRunner, types into a tab's CommonSearch bar and reads results back from list adapters,
 * dialogs, the clipboard, the text-to-speech shadow and the Intents the screens start. Every check
 * after a search relies on submit, which polls until the latest dialog, the list's adapter or its
 * row count changes; message builds on submit and requires a newly shown dialog. The rows helpers
 * flatten list rows or explanation blocks into one '|'-terminated string, so a whole result
 * compares in one assertEquals.
 */
package com.ixtenia.lotsdict;

import static com.ixtenia.lotsdict.AppRunner.tab;
import static com.ixtenia.lotsdict.AppRunner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.model.Definition;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.widget.CommonSearch;
import com.ixtenia.lotsdict.word.ChenyuDetail;
import com.ixtenia.lotsdict.word.NetWord;
import com.ixtenia.lotsdict.word.WordDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** 成语词典 and 成语故事 tabs, and the idiom screen, as a user runs them on the sample data. */
@RunWith(RobolectricTestRunner.class)
public class IdiomStoryTest {

	/**
	 * Covers the idiom tab end to end: a query of one space gets the empty-input message, "心"
	 * lists five idioms, and a tapped row opens ChenyuDetail and is written to the history.
	 */
	@Test
	public void idiomSearchListsMatchesAndOpensDetail() {
		HomePage home = AppRunner.startHome(false);
		View tab = tab(home, R.id.btn_topic);
		ListView list = (ListView) tab.findViewById(R.id.course_list);
		// The single space must count as empty input, so the expected text is the same message the
		// story tab gives for "".
		assertEquals("请输入要搜索内容！", message(tab, " "));
		submit(tab, "心");
		String found = "一心一意 yī xīn yī yì|心想事成 xīn xiǎng shì chéng|口是心非 kǒu shì xīn fēi|"
				+ "心口如一 xīn kǒu rú yī|小心翼翼 xiǎo xīn yì yì|";
		// Both ids are read for each row and joined by a space, so each row reads as "idiom
		// pinyin|", for example "一心一意 yī xīn yī yì|".
		assertEquals(found, rows(list, R.id.ItemTitle, R.id.ItemContent));
		// A miss leaves the list on the rows that it shows.
		assertEquals("没有您要找的成语，请重新输入！", message(tab, "龙"));
		assertEquals(found, rows(list, R.id.ItemTitle, R.id.ItemContent));
		// Position 2 is the third row, 口是心非, which is what the pid 15 and title extras below
		// expect.
		list.performItemClick(null, 2, 2);
		Intent open = AppRunner.nextStarted(home);
		assertEquals(ChenyuDetail.class.getName(), open.getComponent().getClassName());
		// The default of 0 makes a missing pid extra fail the check instead of matching by
		// accident.
		assertEquals(15, open.getIntExtra("pid", 0));
		assertEquals("口是心非", open.getStringExtra("title"));
		// Entry 0 is expected to be the idiom just opened, stored with its word, the idiom type
		// and its database id.
		Definition saved = HistoryStore.getList(home, HistoryStore.historyFile).get(0);
		assertEquals("口是心非 " + HistoryStore.TYPE_CHENYU + " 15",
				saved.getWord() + " " + saved.getType() + " " + saved.getId());
	}

	/**
	 * Opens pid 14 directly and checks the header, the pinyin, the three explanation blocks in
	 * order and the hidden loading view before pressing any button.
	 */
	@Test
	public void chenyuDetailShowsIdiomAndItsButtonsWork() {
		HomePage home = AppRunner.startHome(false);
		ChenyuDetail detail = detail(home, 14, "马到成功");
		assertEquals("马到成功", text(detail, R.id.title));
		assertEquals("马到成功", text(detail, R.id.item_text_title));
		assertEquals("mǎ dào chéng gōng", text(detail, R.id.item_text_pinyin));
		assertEquals("基本解释|成语出处|成语例句|", rows(detail, R.id.content_layout));
		assertEquals(View.GONE, detail.findViewById(R.id.load_father).getVisibility());

		// 添加生词 must both show its confirmation dialog and put the idiom first in the word book
		// file with type and id.
		detail.findViewById(R.id.play_newword).performClick();
		assertEquals("添加生词成功！", AppRunner.message(ShadowDialog.getLatestDialog()));
		Definition word = HistoryStore.getList(detail, HistoryStore.wordbookFile).get(0);
		assertEquals("马到成功 " + HistoryStore.TYPE_CHENYU + " 14",
				word.getWord() + " " + word.getType() + " " + word.getId());

		detail.findViewById(R.id.play_copy).performClick();
		ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied text joins 成语, 拼音 and 解释 lines with '\n'; only the basic explanation is
		// included, not the 出处 or 例句 blocks.
		assertEquals("成语:马到成功\n拼音:mǎ dào chéng gōng\n解释:战马一到就取得胜利；比喻事情一开始就顺利成功。",
				clip.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("已复制到手机剪贴板", ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.play_sound).performClick();
		// The shadow keeps the last TextToSpeech instance, so this reads what the sound button
		// spoke.
		assertEquals("马到成功", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

		// The title bar's right button opens a choice dialog; its ListView sits somewhere in the
		// dialog's decor view, so find walks that tree.
		detail.findViewById(R.id.btn_right).performClick();
		Dialog choice = ShadowDialog.getLatestDialog();
		assertEquals("汉典|百度词典|百度百科|", rows((ListView) find(choice.getWindow().getDecorView(), ListView.class)));
		((ListView) find(choice.getWindow().getDecorView(), ListView.class)).performItemClick(null, 1, 1);
		Intent net = AppRunner.nextStarted(detail);
		assertEquals(NetWord.class.getName(), net.getComponent().getClassName());
		assertEquals("马到成功 bdcd", net.getStringExtra("data") + " " + net.getStringExtra("place"));
	}

	/**
	 * Blanks the pinyin of idiom 1 in the installed database, then expects the pinyin row hidden
	 * and only two explanation blocks; a pid with no row ends in a message with the loading view
	 * gone.
	 */
	@Test
	public void chenyuDetailLeavesOutEmptyRowsAndEndsUnknownIdInMessage() {
		HomePage home = AppRunner.startHome(false);
		// The database file is opened and closed here before ChenyuDetail starts, so the screen's
		// own query sees the updated row.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(AppConfig.dataDir + "NXBChina.DAT", null,
				SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("update cycd set fayin = '' where id = 1");
		db.close();
		ChenyuDetail detail = detail(home, 1, "一心一意");
		assertEquals(View.GONE, detail.findViewById(R.id.pinyin_layout).getVisibility());
		assertEquals("基本解释|成语例句|", rows(detail, R.id.content_layout));

		// No row has id 999, so the screen must end on the not-found dialog.
		ChenyuDetail missing = detail(home, 999, "龙飞凤舞");
		assertEquals("没有您要找的成语！", AppRunner.message(ShadowDialog.getLatestDialog()));
		assertEquals(View.GONE, missing.findViewById(R.id.load_father).getVisibility());
	}

	/**
	 * Covers the story tab: the list fills in the background, a search filters it, a miss restores
	 * all five stories, and a tapped story opens in WordDetail.
	 */
	@Test
	public void storyTabLoadsSearchesAndShowsStory() {
		HomePage home = AppRunner.startHome(false);
		View tab = tab(home, R.id.btn_news);
		ListView list = (ListView) tab.findViewById(R.id.course_list);
		// The story list arrives later than the tab, so this polls up to 100 rounds until the
		// adapter has rows.
		for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
			AppRunner.idle(50);
		}
		assertEquals("守株待兔|拔苗助长|画蛇添足|刻舟求剑|亡羊补牢|", rows(list, R.id.st_name));
		// getView(4) builds the fifth row on its own, to read the story body in st_data, not only
		// the title.
		View row = list.getAdapter().getView(4, null, list);
		assertTrue(text(row, R.id.st_data).startsWith("从前有个人养了一圈羊。一天早上，"));
		assertTrue(text(row, R.id.st_data).endsWith("还来得及。"));

		assertEquals("请输入要搜索内容！", message(tab, ""));
		submit(tab, "剑");
		assertEquals("刻舟求剑|", rows(list, R.id.st_name));
		// The Intent is kept and only used after more searches, to show that later searches do not
		// depend on the story screen.
		list.performItemClick(null, 0, 0);
		Intent open = AppRunner.nextStarted(home);
		// The next search scans every story, and a miss clears the box and brings the whole list back.
		submit(tab, "兔");
		assertEquals("守株待兔|", rows(list, R.id.st_name));
		assertEquals("没有您要找的成语，请重新输入！", message(tab, "龙"));
		// After the miss all five stories are back, not the single row left by the "兔" search.
		assertEquals(5, list.getAdapter().getCount());

		// WordDetail is built from the story tab's Intent and given 200 rounds of idling to load
		// the text.
		WordDetail story = Robolectric.buildActivity(WordDetail.class, open).setup().get();
		AppRunner.idle(200);
		assertEquals("刻舟求剑", text(story, R.id.title));
		assertEquals("刻舟求剑", text(story, R.id.item_text_title));
		String whole = text(story, R.id.item_text_content);
		assertTrue(whole, whole.startsWith("楚国有个人坐船过江，") && whole.endsWith("不能死守老办法。"));
	}

	/**
	 * Builds ChenyuDetail with the pid and title extras the idiom tab puts in its Intent; setup
	 * runs the lifecycle up to resume, and the idling lets the load finish before callers read
	 * views.
	 */
	private static ChenyuDetail detail(HomePage home, int pid, String title) {
		Intent intent = new Intent(home, ChenyuDetail.class).putExtra("pid", pid).putExtra("title", title);
		ChenyuDetail detail = Robolectric.buildActivity(ChenyuDetail.class, intent).setup().get();
		AppRunner.idle(200);
		return detail;
	}

	/** Types the text and taps 搜索, then waits until a message or another list shows. */
	private static void submit(View tab, String text) {
		CommonSearch bar = (CommonSearch) tab.findViewById(R.id.search_bar);
		ListView list = (ListView) tab.findViewById(R.id.course_list);
		// The latest dialog, the adapter and its row count are captured before the tap; the loop
		// ends as soon as any of them changes, or after 400 rounds.
		Dialog dialog = ShadowDialog.getLatestDialog();
		bar.getEdit().setText(text);
		Object adapter = list.getAdapter();
		int count = list.getAdapter().getCount();
		bar.getChildAt(1).performClick();
		// A search that changes nothing (same adapter, same count, no dialog) runs all 400 rounds;
		// a miss on the idiom tab ends on the new dialog instead.
		for (int i = 0; i < 400 && dialog == ShadowDialog.getLatestDialog() && adapter == list.getAdapter()
				&& count == list.getAdapter().getCount(); i++) {
			AppRunner.idle(50);
		}
		// One more round after the change lets the rest of that update reach the views.
		AppRunner.idle(50);
	}

	/** Submits the text and returns the message of the dialog it opens. */
	private static String message(View tab, String text) {
		// Capturing the dialog before the search keeps an old dialog from passing as the answer.
		Dialog before = ShadowDialog.getLatestDialog();
		submit(tab, text);
		Dialog shown = ShadowDialog.getLatestDialog();
		// The query text is the assertion message, so a failure names the search that showed no
		// dialog.
		assertTrue(text, shown != before && shown.isShowing());
		shown.dismiss();
		return AppRunner.message(shown);
	}

	/**
	 * Depth-first search of a view tree; returns the first view of the type in child order, or
	 * null when there is none.
	 */
	private static View find(View view, Class<?> type) {
		if (type.isInstance(view)) {
			return view;
		}
		// A view that is not a ViewGroup makes the loop stop at once, so leaves return null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Each row's texts (the given views, or the row itself), rows ending in '|'. */
	private static String rows(ListView list, int... ids) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			for (int j = 0; j < ids.length; j++) {
				out.append(j > 0 ? " " : "").append(text(row, ids[j]));
			}
			// With no ids the row itself is read as a TextView, which is how the dialog's choice
			// rows give "汉典|百度词典|百度百科|".
			out.append(ids.length == 0 ? ((TextView) row).getText() : "").append('|');
		}
		return out.toString();
	}

	/** The headings of the explanation blocks in the screen's content_layout. */
	private static String rows(Activity activity, int layout) {
		// Each child of the layout is one explanation block, read by its item_text_title heading.
		ViewGroup content = (ViewGroup) activity.findViewById(layout);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < content.getChildCount(); i++) {
			out.append(text(content.getChildAt(i), R.id.item_text_title)).append('|');
		}
		return out.toString();
	}
}
