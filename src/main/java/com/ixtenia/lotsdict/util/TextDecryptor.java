/*
 * The key argument is never used; every call returns its text argument, null included.
 */
package com.ixtenia.lotsdict.util;

/**
 * The hanyu content column was stored encrypted and its key is withheld, so there is no working
 * decryptor: decrypt hands the stored text back as it is (the bundled data holds plain text).
 */
public class TextDecryptor {

	public static String decrypt(String key, String text) {
		return text;
	}
}
