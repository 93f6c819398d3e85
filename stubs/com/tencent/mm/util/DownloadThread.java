// Stand-in for the bundled ad SDK's download addresses. There is no server, so the browser-list
// prefix is empty: AdsUtils.updateBrowserList then fails to open the address and keeps the stored list.
package com.tencent.mm.util;

public class DownloadThread {
	public static String browserListUrl = "";
}
