/*
 * Mutable key and value string holder; both start null and are set independently, so either may be
 * read before it is set.
 */
package com.ixtenia.lotsdict.model;

public class Pair {
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
