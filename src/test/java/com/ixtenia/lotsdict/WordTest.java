/*
 * Tests of the 现代汉语 tab: searching the word table, opening a word in WordDetail, reopening it from
 * the history, and the detail screen's buttons. submit types a key, taps 搜索 and returns the text
 * of the next dialog, found by next, which polls until a dialog newer than the one captured before
 * appears. openFirst searches and taps the first row, and show builds WordDetail and waits until
 * its loading view is no longer visible, so assertShows can check the finished screen.
 */
package com.ixtenia.lotsdict;

import static com.ixtenia.lotsdict.AppRunner.message;
import static com.ixtenia.lotsdict.AppRunner.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.model.Definition;
import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.widget.CommonSearch;
import com.ixtenia.lotsdict.word.NetWord;
import com.ixtenia.lotsdict.word.WordDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 现代汉语 tab: search the hanyu table, open a word in WordDetail, and reopen it from the history. */
@RunWith(RobolectricTestRunner.class)
public class WordTest {
	/**
	 * The single content block for 大学: a pinyin line, then the part of speech and meaning; the
	 * copied text must also end with it.
	 */
	private static final String DAXUE = "dàxué\n名词。实施高等教育的学校。";

	/** A keyword in traditional characters, an empty submit and a keyword nothing contains. */
	@Test
	public void searchTab() {
		View tab = tab(AppRunner.startHome(false), R.id.btn_diary);
		CommonSearch bar = (CommonSearch) tab.findViewById(R.id.search_bar);
		// The traditional 學 finds the simplified words, seven of them, and the dialog reports that
		// count.
		assertEquals("共检索到了7个", submit(bar, "學"));
		List<String> words = rows((ListView) tab.findViewById(R.id.course_list));
		assertEquals(Arrays.asList("大学", "中学", "学生", "学子", "上学", "小学", "好学"), words);

		// A key of only spaces counts as empty.
		assertEquals("请输入要搜索内容！", submit(bar, "  "));
		// A key with no match shows the read-failure message, and the box must be cleared
		// afterwards.
		assertEquals("读取失败,请检查sd卡是否存在！", submit(bar, "飞机"));
		assertEquals("", bar.getEdit().getText().toString());
	}

	/** A tapped row opens WordDetail and goes into the history; the history reopens it by id. */
	@Test
	public void openAndReopenFromHistory() {
		HomePage home = AppRunner.startHome(false);
		WordDetail detail = openFirst(home, "大学");
		assertEquals("大学", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		assertShows(detail, "大学", DAXUE);
		// The first history entry is 大学 with the word type and id 9, the id the history later
		// reopens by.
		Definition record = HistoryStore.getList(home, HistoryStore.historyFile).get(0);
		assertEquals("大学/" + HistoryStore.TYPE_WORD + "/9",
				record.getWord() + "/" + record.getType() + "/" + record.getId());

		View my = tab(home, R.id.btn_my);
		my.findViewById(R.id.me_historyword).performClick();
		WordRecite recite = Robolectric.buildActivity(WordRecite.class, AppRunner.nextStarted(home))
				.setup().get();
		ListView list = (ListView) recite.findViewById(R.id.list_view);
		// Polls until the adapter exists and has rows, since WordRecite sets it only after
		// loading.
		for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) {
			AppRunner.idle(50);
		}
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent intent = AppRunner.nextStarted(recite);
		// The history passes the entry's type in "whichget", and WordDetail must show the same
		// word and explanation from it.
		assertEquals(HistoryStore.TYPE_WORD, intent.getStringExtra("whichget"));
		assertShows(show(intent), "大学", DAXUE);
	}

	/** 添加生词, 复制, the sound button and the web dictionaries of the title bar. */
	@Test
	public void detailButtons() {
		// Starts with data installation, then opens 大学 and presses each button in turn.
		HomePage home = AppRunner.startHome(true);
		WordDetail detail = openFirst(home, "大学");
		// Captured so next waits for the dialog that 添加生词 opens, not an earlier one.
		Dialog before = ShadowDialog.getLatestDialog();
		detail.findViewById(R.id.play_newword).performClick();
		assertEquals("添加生词成功！", message(next(before)));
		Definition word = HistoryStore.getList(detail, HistoryStore.wordbookFile).get(0);
		assertEquals("大学/" + HistoryStore.TYPE_WORD + "/9",
				word.getWord() + "/" + word.getType() + "/" + word.getId());

		detail.findViewById(R.id.play_copy).performClick();
		String copied = ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE))
				.getPrimaryClip().getItemAt(0).getText().toString();
		// Only the start and end of the copy are checked; the pinyin line in between is not.
		assertTrue(copied, copied.startsWith("汉语:大学\n词语拼音:")
				&& copied.endsWith("\n详细解释:" + DAXUE));

		detail.findViewById(R.id.play_sound).performClick();
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		assertEquals("大学", shadowOf(tts).getLastSpokenText());

		detail.rightButton.performClick();
		ListView choices = firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertEquals(Arrays.asList("汉典", "百度词典", "百度百科"), rows(choices));
		// Row 1 of the choice dialog opens NetWord with the word as "data" and "bdcd" as "place".
		choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
		Intent web = AppRunner.nextStarted(detail);
		assertEquals(NetWord.class.getName(), web.getComponent().getClassName());
		assertEquals("大学/bdcd", web.getStringExtra("data") + "/" + web.getStringExtra("place"));
	}

	/** Searches the 现代汉语 tab for key and taps the first row; returns the WordDetail it opens. */
	private static WordDetail openFirst(HomePage home, String key) {
		View tab = tab(home, R.id.btn_diary);
		submit((CommonSearch) tab.findViewById(R.id.search_bar), key);
		ListView list = (ListView) tab.findViewById(R.id.course_list);
		// Taps the first row, which for "大学" is 大学 itself.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		return show(AppRunner.nextStarted(home));
	}

	private static WordDetail show(Intent intent) {
		WordDetail detail = Robolectric.buildActivity(WordDetail.class, intent).setup().get();
		View loading = detail.findViewById(R.id.load_father);
		// Polls up to 200 rounds; if loading never ends the activity is returned anyway and
		// assertShows fails on the loading view.
		for (int i = 0; i < 200 && loading.getVisibility() == View.VISIBLE; i++) {
			AppRunner.idle(50);
		}
		return detail;
	}

	private static void assertShows(Activity detail, String title, String explanation) {
		assertEquals(View.GONE, detail.findViewById(R.id.load_father).getVisibility());
		assertEquals(title, ((TextView) detail.findViewById(R.id.item_text_title)).getText().toString());
		ViewGroup content = (ViewGroup) detail.findViewById(R.id.content_layout);
		// Exactly one explanation block is expected for 大学.
		assertEquals(1, content.getChildCount());
		assertEquals(explanation, ((TextView) content.getChildAt(0)
				.findViewById(R.id.item_text_content)).getText().toString());
	}

	/** Types key, taps 搜索 and returns the text of the dialog that follows. */
	private static String submit(CommonSearch bar, String key) {
		Dialog before = ShadowDialog.getLatestDialog();
		bar.getEdit().setText(key);
		bar.getChildAt(1).performClick();
		// The search dialog is the one after `before`, so a dialog left from an earlier step is
		// not read.
		return message(next(before));
	}

	private static Dialog next(Dialog before) {
		// Returns the latest dialog once it differs from `before`, or after 200 rounds, when it
		// may still be `before`.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == before; i++) {
			AppRunner.idle(50);
		}
		return ShadowDialog.getLatestDialog();
	}

	private static ListView firstList(View view) {
		// Depth-first search; returns the first ListView in child order, or null when there is
		// none.
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = firstList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView title = row.findViewById(R.id.ItemTitle);
			// Search rows have an ItemTitle view; dialog choice rows have none and are themselves
			// the TextView.
			rows.add((title != null ? title : (TextView) row).getText().toString());
		}
		return rows;
	}
}
