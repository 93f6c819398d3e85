/*
 * Tests of the DictsLoading launcher: with storage present it installs the three data files under
 * AppConfig.dataDir and opens HomePage on the first of five tabs, and a stored folder that no
 * longer exists is replaced by the folder found anew. Without an SD card it shows an error dialog
 * whose retry button restarts the launcher and whose cancel button finishes it.
 */
package com.ixtenia.lotsdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.base.CommonAlertDialog;
import com.ixtenia.lotsdict.util.AppConfig;
import com.ixtenia.lotsdict.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The launcher installs the data and opens the home page, or shows its error dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void installsDataAndOpensHomeOnFirstTab() {
		HomePage home = AppRunner.startHome(true);
		// Each file must reach at least its size in sizes, matched by index; the check uses >=,
		// not equality.
		String[] names = { "NXBZDXH.DAT", "NXBXD.DAT", "NXBChina.DAT" };
		long[] sizes = { 45858816, 15099904, 4226048 };
		for (int i = 0; i < 3; i++) {
			assertTrue(names[i], new File(AppConfig.dataDir + names[i]).length() >= sizes[i]);
		}
		// After installing, beauty.zip must no longer be in the cache folder.
		assertFalse(new File(AppConfig.cacheDir + "beauty.zip").exists());
		ViewGroup container = (ViewGroup) home.findViewById(R.id.fragment_container);
		assertEquals("新华字典", ((TextView) container.getChildAt(0).findViewById(R.id.title)).getText().toString());
		StringBuilder tabs = new StringBuilder();
		// The five tab buttons are read in bar order, and the first must be the selected one.
		for (int id : new int[] { R.id.btn_message, R.id.btn_diary, R.id.btn_topic, R.id.btn_news, R.id.btn_my }) {
			tabs.append(((Button) home.findViewById(id)).getText()).append(' ');
		}
		assertEquals("新华字典 现代汉语 成语词典 成语故事 我的 ", tabs.toString());
		assertTrue(home.findViewById(R.id.btn_message).isSelected());

		// Started again with a stored folder that is gone: the folder is chosen anew and the
		// installed data is found there.
		String mainDir = Prefs.getString("main_dir", "");
		// Points the stored folder at a subfolder under it, so a second start must fall back to
		// the real folder and find the data already there.
		Prefs.putString("main_dir", mainDir + "/removed-card");
		AppRunner.startHome(true);
		assertEquals(mainDir, Prefs.getString("main_dir", ""));
		assertTrue(AppConfig.dataDir.startsWith(mainDir + "/"));
	}

	@Test
	public void withoutSdCardErrorDialogRetriesOrCancels() {
		// The device is set up so that no SD card is found, which the dialog text below expects.
		AppRunner.setDevice(false, true);
		DictsLoading loading = Robolectric.buildActivity(DictsLoading.class).setup().get();
		CommonAlertDialog dialog = (CommonAlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("初始化失败", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		assertEquals("没有检测到SD卡，无法安装词典数据，请插入SD卡后重试。",
				((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
		assertEquals("重试", dialog.getOkButton().getText().toString());
		assertEquals("取消", dialog.getCancelButton().getText().toString());

		// Retry dismisses the dialog and starts DictsLoading again with FLAG_ACTIVITY_CLEAR_TOP.
		dialog.getOkButton().performClick();
		assertFalse(dialog.isShowing());
		Intent retry = shadowOf(loading).getNextStartedActivity();
		assertEquals(DictsLoading.class.getName(), retry.getComponent().getClassName());
		assertTrue((retry.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// The restarted launcher still finds no SD card and shows a new dialog, whose cancel
		// finishes it.
		DictsLoading again = Robolectric.buildActivity(DictsLoading.class, retry).setup().get();
		dialog = (CommonAlertDialog) ShadowDialog.getLatestDialog();
		dialog.getCancelButton().performClick();
		assertFalse(dialog.isShowing());
		assertTrue(again.isFinishing());
	}
}
