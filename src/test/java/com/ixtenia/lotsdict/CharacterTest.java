/*
 * Exercises the character dictionary end to end on the bundled data. It covers the five search
 * pages and their tab indicator, WordSearch's choice of query, NewXinHuaDetail's sections, speech
 * and related lists, the site list that opens NetWord, and history reopening a character.
 * Robolectric records started intents but does not launch them, so each step builds the next
 * activity from the intent the previous one started. The private helpers find rows and cells, tap
 * them where they are drawn, and flatten visible texts into newline-joined strings for the
 * assertions.
 */
package com.ixtenia.lotsdict;

import static com.ixtenia.lotsdict.AppRunner.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.model.Definition;
import com.ixtenia.lotsdict.util.HistoryStore;
import com.ixtenia.lotsdict.word.ChenyuDetail;
import com.ixtenia.lotsdict.word.NetWord;
import com.ixtenia.lotsdict.word.NewXinHuaDetail;
import com.ixtenia.lotsdict.word.WordDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** 新华字典: the group pages, WordSearch, a character's detail with NetWord, and the history. */
@RunWith(RobolectricTestRunner.class)
public class CharacterTest {

	@Test
	public void xinhuaPagesOpenWordSearchInTheirMode() {
		HomePage home = AppRunner.startHome(true);
		ViewPager pager = (ViewPager) home.findViewById(R.id.tabpager);
		home.findViewById(R.id.np_pinyin).performClick();
		tabShown(home, 1, R.id.np_pinyin, R.id.np_hanzi);
		// The pinyin page has 23 group rows. Row 20, titled X, holds the syllable xia, whose
		// WordSearch lists two characters.
		assertEquals(23, list(pager.getChildAt(1), R.id.suggestionListView).getCount());
		assertEquals("下| 笔画:3 部首:一 五笔:ghi 拼音:xià\n小| 笔画:3 部首:小 五笔:ihty 拼音:xiǎo",
				rows(open(cell(home, 1, 20, "X", "xia", "pinyin"), WordSearch.class), R.id.course_list));

		// A swipe of ten events 10 ms apart. x falls from 0.9 of the pager width at i = 0 to 0 at
		// i = 9, dragging one page leftwards, from page 1 to page 2.
		long t = SystemClock.uptimeMillis();
		int w = pager.getWidth(), y = pager.getHeight() / 2;
		for (int i = 0; i <= 9; i++) { // a finger drags the pages leftwards
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN
					: i == 9 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * i), y, 0));
		}
		tabShown(home, 2, R.id.np_bushou, R.id.np_pinyin);
		assertEquals(15, list(pager.getChildAt(2), R.id.suggestionListView).getCount());
		// On the radical page, row 2 is titled 笔画数:3, and its 宀 cell opens WordSearch in bushou
		// mode with two rows.
		assertEquals("字| 笔画:6 部首:宀 五笔:pbf 拼音:zì\n家| 笔画:10 部首:宀 五笔:peu 拼音:jiā,jie",
				rows(open(cell(home, 2, 2, "笔画数:3", "宀", "bushou"), WordSearch.class), R.id.course_list));

		home.findViewById(R.id.np_bishun).performClick();
		tabShown(home, 3, R.id.np_bishun, R.id.np_bushou);
		// On the stroke page, the first row's cell 4 opens bihua mode; only the row count, 12, is
		// checked.
		assertEquals(12, list(open(cell(home, 3, 0, "笔画数:", "4", "bihua"), WordSearch.class), R.id.course_list).getCount());

		// the 汉字 and 五笔 bars keep their empty SQL: each ends in the not-found dialog
		home.findViewById(R.id.np_hanzi).performClick();
		tabShown(home, 0, R.id.np_hanzi, R.id.np_bishun);
		// Each search must leave a new latest dialog. before is reassigned inside assertNotSame,
		// so the 五笔 check compares against the dialog the 汉字 search left.
		Object before = ShadowDialog.getLatestDialog();
		submit(pager.getChildAt(0).findViewById(R.id.search_bar), "xue");
		assertNotSame(before, before = ShadowDialog.getLatestDialog());
		home.findViewById(R.id.np_wubi).performClick();
		tabShown(home, 4, R.id.np_wubi, R.id.np_hanzi);
		submit(pager.getChildAt(4).findViewById(R.id.search_bar), "ipbf");
		assertNotSame(before, ShadowDialog.getLatestDialog());
	}

	@Test
	public void wordSearchPicksTheQueryByWhatIsTyped() {
		HomePage home = AppRunner.startHome(true);
		home.findViewById(R.id.np_pinyin).performClick();
		WordSearch search = open(cell(home, 1, 20, "X", "xue", "pinyin"), WordSearch.class);
		View bar = search.findViewById(R.id.search_bar);
		// The input picks the query. The digit 4 gives the 12 four-stroke rows, the letters ma
		// give pinyin matches, and characters are looked up one by one. For 学马 the rows come out
		// as 马 then 学, not in typed order.
		submit(bar, "4");
		assertEquals(12, list(search, R.id.course_list).getCount());
		submit(bar, "ma");
		assertEquals("马| 笔画:3 部首:马 五笔:cnng 拼音:mǎ", rows(search, R.id.course_list));
		submit(bar, "学马");
		assertEquals("马| 笔画:3 部首:马 五笔:cnng 拼音:mǎ\n学| 笔画:8 部首:子 五笔:ipbf 拼音:xué", rows(search, R.id.course_list));
		// An empty submit and a character with no row each end in a message dialog instead of a
		// list.
		submit(bar, "");
		assertEquals("请输入要搜索内容！", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
		submit(bar, "龙");
		assertEquals("没有您要找汉字，请重新输入！", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

		// Row 1 is 学. Its detail intent carries PID 11, and the tap also saves it first in the
		// history file with type xinhua.
		Intent detail = tapRow(search, list(search, R.id.course_list), 1);
		assertEquals(11, detail.getIntExtra("PID", 0));
		Definition saved = HistoryStore.getList(search, HistoryStore.historyFile).get(0);
		assertEquals("学 xinhua", saved.getWord() + " " + saved.getType());
	}

	@Test
	public void detailShowsTheCharacterItsWordsIdiomsSpeechAndNetWord() {
		NewXinHuaDetail detail = detail(AppRunner.startHome(true), 20, "X", "xue");
		// summary joins every visible text of the top block with |. Labels whose values are empty,
		// such as 结构 and 部外, still appear.
		assertEquals("学|xué|部首：|子|笔画：|8|五笔：|IPBF|繁体：|學|结构：|部外：", summary(detail));
		String sections = "";
		// Builds one digit per section in this order, 1 when visible. For 学 the first five
		// sections show and the last four do not.
		for (int id : new int[] { R.id.xh_jijie, R.id.xh_xiangjie, R.id.xh_cixing, R.id.xh_xianguan, R.id.xh_eng,
				R.id.xh_shouwen, R.id.xh_songben, R.id.xh_kangxi, R.id.xh_fangyan }) {
			sections += detail.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		assertEquals("111110000", sections);
		assertEquals("英文翻译\nto study; to learn; school", texts(detail.findViewById(R.id.xh_eng)));
		// Both the pinyin button and the character itself speak 学; the spoken texts are recorded
		// on the last TextToSpeech instance created.
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		detail.findViewById(R.id.button_pinyin_1).performClick();
		detail.findViewById(R.id.tv_word).performClick();
		assertEquals("[学, 学]", tts.getSpokenTextList().toString());

		ViewPager pager = (ViewPager) detail.findViewById(R.id.tabpager);
		// Pager page 1 lists related words and page 2 related idioms. Row 0 of each opens
		// WordDetail and ChenyuDetail respectively.
		assertEquals("大学\n中学\n学生\n学子\n上学\n小学\n好学", rows(pager.getChildAt(1), R.id.phraseView));
		assertEquals("学以致用\n好学不倦", rows(pager.getChildAt(2), R.id.phraseView));
		WordDetail word = open(tapRow(detail, list(pager.getChildAt(1), R.id.phraseView), 0), WordDetail.class);
		assertTrue(texts(word.findViewById(R.id.content_layout)).contains("名词。实施高等教育的学校。"));
		ChenyuDetail idiom = open(tapRow(detail, list(pager.getChildAt(2), R.id.phraseView), 0), ChenyuDetail.class);
		assertEquals("学以致用", texts(idiom.findViewById(R.id.item_text_title)));

		detail.findViewById(R.id.btn_right).performClick();
		// btn_right opens a ListDialog. Its content LinearLayout has the title at child 0 and the
		// ListView at child 1, which is what the nested getChildAt calls reach.
		AdapterView<?> sites = (AdapterView<?>) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
				.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		assertEquals("汉典\n百度词典\n百度百科", rows(sites));
		// Row 1 of the site list starts NetWord; the URL its WebView loads is compared in full.
		NetWord net = Robolectric.buildActivity(NetWord.class, tapRow(detail, sites, 1)).setup().get();
		AppRunner.idle(200);
		WebView web = (WebView) net.findViewById(R.id.webview);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("http://dict.baidu.com/s?wd=%E5%AD%A6&f=3&dt=explain", url);
		// The loading layout stays visible until onPageFinished. The test calls that callback
		// itself, and WordWebViewClient then hides the layout.
		assertEquals(View.VISIBLE, net.findViewById(R.id.load_father).getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.GONE, net.findViewById(R.id.load_father).getVisibility());
	}

	@Test
	public void historyReopensTheCharacterByItsText() {
		HomePage home = AppRunner.startHome(true);
		// 中 sits in row 22 under Z. Its top block lists both readings, zhōng and zhòng.
		String shown = summary(detail(home, 22, "Z", "zhong"));
		assertEquals("中|zhōng|zhòng|部首：|丨|笔画：|4|五笔：|KHK|繁体：|中|结构：|部外：", shown);
		home.findViewById(R.id.btn_my).performClick();
		AppRunner.idle(100);
		home.findViewById(R.id.me_historyword).performClick();
		WordRecite recite = Robolectric.buildActivity(WordRecite.class, AppRunner.nextStarted(home)).setup().get();
		// The history list is polled with until, since it may fill only after later looper runs.
		until(() -> list(recite, R.id.list_view).getCount() == 1);
		Intent intent = tapRow(recite, list(recite, R.id.list_view), 0);
		// A history row reopens the character with PID -1 and the word text. The detail it opens
		// must show the same top block as the first visit.
		assertEquals("-1 中", intent.getIntExtra("PID", 0) + " " + intent.getStringExtra("word"));
		NewXinHuaDetail detail = open(intent, NewXinHuaDetail.class);
		assertEquals(shown, summary(detail));
		ViewPager pager = (ViewPager) detail.findViewById(R.id.tabpager);
		// Reopened this way, the words page shows an empty title, and the idioms page shows its
		// no-entry text.
		assertEquals("", texts(pager.getChildAt(1).findViewById(R.id.e1TitleView)));
		assertEquals("暂无相关条目", texts(pager.getChildAt(2).findViewById(R.id.e1TitleView)));
	}

	// home → 拼音 page → the syllable's cell → WordSearch → its first row → NewXinHuaDetail
	private static NewXinHuaDetail detail(HomePage home, int row, String letter, String syllable) {
		home.findViewById(R.id.np_pinyin).performClick();
		WordSearch search = open(cell(home, 1, row, letter, syllable, "pinyin"), WordSearch.class);
		return open(tapRow(search, list(search, R.id.course_list), 0), NewXinHuaDetail.class);
	}

	// the screen draws frames until the pager settles; then page, indicator and button colours match
	private static void tabShown(Activity a, int page, int on, int off) {
		// An 8 x 8 bitmap is enough, because drawing only drives the pager's scroll frame by
		// frame. Twelve frames 50 ms apart, 600 ms in all, let it settle.
		Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 12; i++) {
			a.getWindow().getDecorView().draw(canvas);
			AppRunner.idle(50);
		}
		assertEquals(page, ((ViewPager) a.findViewById(R.id.tabpager)).getCurrentItem());
		float[] m = new float[9];
		((ImageView) a.findViewById(R.id.tab_lines)).getImageMatrix().getValues(m);
		Resources r = a.getResources();
		// The indicator moves one fifth of the screen width per page, using integer division. On a
		// 480 px wide screen, page 2 puts its x translation at 2 × 96 = 192.
		assertEquals(page * (r.getDisplayMetrics().widthPixels / 5), m[2], 0.01);
		assertEquals(r.getColor(R.color.title_bg), ((Button) a.findViewById(on)).getCurrentTextColor());
		assertEquals(r.getColor(R.color.text_minor), ((Button) a.findViewById(off)).getCurrentTextColor());
	}

	// scrolls the page's list to the group row and taps the cell; returns the intent it starts
	private static Intent cell(HomePage home, int page, int row, String title, String text, String mode) {
		AdapterView<?> groups = list(((ViewPager) home.findViewById(R.id.tabpager)).getChildAt(page), R.id.suggestionListView);
		// setSelection scrolls the row into view. The drawn child's index is then the row's
		// position less the first visible position.
		groups.setSelection(row);
		AppRunner.idle(100);
		View rowView = groups.getChildAt(row - groups.getFirstVisiblePosition());
		assertEquals(title, texts(rowView.findViewById(R.id.tv_sort)));
		AdapterView<?> grid = list(rowView, R.id.listitem_grid);
		int i = 0;
		// There is no bound check, so the text must be one of the grid's items.
		while (!grid.getAdapter().getItem(i).equals(text)) {
			i++;
		}
		Intent intent = tapRow(home, grid, i);
		// The hanzi extra carries the cell text and the type extra the mode that WordSearch runs
		// in.
		assertEquals(text + " " + mode, intent.getStringExtra("hanzi") + " " + intent.getStringExtra("type"));
		return intent;
	}

	private static <T extends Activity> T open(Intent intent, Class<T> type) {
		T a = Robolectric.buildActivity(type, intent).setup().get();
		// A screen counts as loaded once its load_father layout is GONE, so every activity opened
		// here must have one.
		until(() -> a.findViewById(R.id.load_father).getVisibility() == View.GONE);
		return a;
	}

	private static AdapterView<?> list(Object in, int id) {
		return (AdapterView<?>) (in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id));
	}

	private static String rows(Object in, int id) {
		return rows(list(in, id));
	}

	private static String rows(AdapterView<?> list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is inflated afresh, so off-screen rows count too. Texts within a row are
			// joined with | and rows with newlines.
			s.append(i > 0 ? "\n" : "").append(texts(list.getAdapter().getView(i, null, list)).replace('\n', '|'));
		}
		return s.toString();
	}

	// taps the row (or cell) where the list shows it; returns the intent it starts
	private static Intent tapRow(Activity a, AdapterView<?> list, int pos) {
		AppRunner.idle(50);
		// Tapping needs the drawn child. A row scrolled away, or not yet laid out with height 0,
		// fails the assertion instead of clicking nothing.
		View row = list.getChildAt(pos - list.getFirstVisiblePosition());
		assertTrue(pos + " not on screen", row != null && row.getHeight() > 0);
		list.performItemClick(row, pos, pos);
		return AppRunner.nextStarted(a);
	}

	// types into the search bar, taps its 搜索 button and waits for the search to end
	private static void submit(View bar, String text) {
		((TextView) ((ViewGroup) bar).getChildAt(0)).setText(text);
		((ViewGroup) bar).getChildAt(1).performClick();
		// The bar's child 0 must be the text field and child 1 the button. The search counts as
		// ended once the loading layout is hidden again.
		until(() -> ((Activity) bar.getContext()).findViewById(R.id.load_father).getVisibility() == View.GONE);
	}

	private static String texts(View v) { // the texts shown in v, one a line
		// A TextView counts only while visible. Children are joined with a newline only between
		// non-empty texts, so children a, empty and b give two lines, a and b.
		StringBuilder s = new StringBuilder(v instanceof TextView && v.getVisibility() == View.VISIBLE ? ((TextView) v).getText() : "");
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			String t = texts(((ViewGroup) v).getChildAt(i));
			s.append(s.length() > 0 && t.length() > 0 ? "\n" : "").append(t);
		}
		return s.toString();
	}

	private static String summary(Activity detail) { // the character's top block
		return texts(detail.findViewById(R.id.top_info)).replace('\n', '|');
	}
}
