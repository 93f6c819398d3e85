/*
 * Stores ad configuration strings and a downloaded browser list in SharedPreferences. saveConfig
 * and getConfig use one key scheme inside a preferences file named by the category, and getConfig
 * hands the stored string to the adapter factory for parsing. updateBrowserList downloads a GBK
 * text list named by a version string, on the calling thread, and reads it with readLines. It
 * stores the list as a count under "size" and entries "br_0" onward, the layout that
 * getBrowserList reads back.
 */
package com.tencent.mm.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mm.ads.AdapterFactory;
import com.tencent.mm.controller.data.UpdateItem;
import com.tencent.mm.util.DownloadThread;
import com.tencent.mm.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class AdsUtils {
	/**
	 * The key joins category, network type, country code and "config", so "a", "wifi" and "b" give
	 * "awifibconfig". Returns null when nothing is stored or countryCode is empty.
	 */
	public static UpdateItem getConfig(Context context, String category,
			String netType, String countryCode) {
		String configString = context
				.getSharedPreferences(category, android.content.Context.MODE_PRIVATE)
				.getString(category + netType + countryCode + "config", "");
		if (TextUtils.isEmpty(configString) || TextUtils.isEmpty(countryCode))
			return null;

		return AdapterFactory.parseConfiguration(configString, countryCode);
	}

	public static List<String> getBrowserList(Context context) {
		Logger.info("AdsMOGO SDK", "读取浏览器列表");
		List<String> list = null;
		try {

			SharedPreferences settings = context.getSharedPreferences(
					"browserlist", android.content.Context.MODE_PRIVATE);

			// A missing or zero count means no list was stored, so null is returned instead of an
			// empty list.
			int size = settings.getInt("size", 0);
			if (size <= 0) {
				return null;
			}

			list = new ArrayList<String>();

			// An absent entry reads as an empty string, so the list always holds size items.
			for (int i = 0; i < size; i++) {
				list.add(settings.getString("br_" + i, ""));
				Logger.info("AdsMOGO SDK", settings.getString("br_" + i, ""));
			}
			return list;
		} catch (Exception e) {
			Logger.error("AdsMOGO SDK", e.getMessage());
		}

		// entries read before the failure are still returned
		return list;
	}

	/**
	 * Decodes the stream as GBK and drops empty or whitespace-only lines. An IOException ends the
	 * reading and returns the lines gathered so far. The caller closes the stream.
	 */
	public static List<String> readLines(InputStream is) {
		InputStreamReader isr = null;
		try {
			isr = new InputStreamReader(is, "gbk");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		BufferedReader reader = new BufferedReader(isr);
		String line = null;
		List<String> result = new ArrayList<String>();

		try {
			while ((line = reader.readLine()) != null) {
				if (!line.trim().equals(""))
					result.add(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * The version doubles as the stored "date" value. A download happens only when the version
	 * differs from the one saved by the last successful update, so repeated calls with the same
	 * version do nothing.
	 */
	public static void updateBrowserList(Context context, String ver) {
		Logger.info("AdsMOGO SDK", "写入浏览器列表");
		if (ver == null || ver.trim().equals(""))
			return;
		ver = ver.trim();

		SharedPreferences settings = context.getSharedPreferences(
				"browserlist", android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor data = settings.edit();

		String value = settings.getString("date", "");
		int brsSize = settings.getInt("size", 0);

		if (!value.equals(ver.trim())) {
			String url = DownloadThread.browserListUrl + ver + ".txt"; // 浏览器列表下载链接
			try {
				URLConnection conn = new URL(url).openConnection();
				InputStream stream = conn.getInputStream();
				List<String> browsers = readLines(stream);
				stream.close();

				// An empty download leaves the old list and version in place, so a later call with
				// the same version tries again.
				if (browsers.size() > 0) {
					// Old entries are removed by the previous count. With 5 old and 3 new entries,
					// br_0 to br_4 are removed and then br_0 to br_2 are written, so no stale keys
					// remain.
					for (int i = 0; i < brsSize; i++) {
						data.remove("br_" + i);
					}

					data.remove("size");
					data.putInt("size", browsers.size());

					for (int i = 0; i < browsers.size(); i++) {
						data.putString("br_" + i, browsers.get(i));
						Logger.info("AdsMOGO SDK", browsers.get(i));
					}

					data.remove("date");
					data.putString("date", ver);
					// If anything fails before this synchronous commit, such as a network error,
					// the edits are dropped and the stored data stays unchanged.
					data.commit();
				}
			} catch (Exception e) {
				Logger.error("AdsMOGO SDK", e.getMessage());
			}

		}

	}

	/**
	 * Writes under the same key that getConfig reads. The commit is synchronous.
	 */
	public static void saveConfig(Context context, String category,
			String netType, String countryCode, String configString) {
		SharedPreferences.Editor editor = context.getSharedPreferences(category,
				android.content.Context.MODE_PRIVATE).edit();
		editor.putString(category + netType + countryCode + "config",
				configString);
		editor.commit();
	}
}
