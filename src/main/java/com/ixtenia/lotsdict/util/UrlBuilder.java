/*
 * The id is appended as it is, without a separator or encoding, so the base address must end in
 * its own slash.
 */
package com.ixtenia.lotsdict.util;

/**
 * Builds the address of an info page from its id. The base address is the "info_base_url"
 * setting.
 */
public class UrlBuilder {
	/** Used while the setting is unset. */
	static final String DEFAULT_BASE_URL = "https://example.com/info/";

	public String buildUrl(String comeId) {
		return Prefs.getString("info_base_url", DEFAULT_BASE_URL) + comeId;
	}
}
