/*
 * File helpers for the dictionary data: a storage-mounted check, recursive deletion and zip
 * extraction into a folder.
 */
package com.ixtenia.lotsdict.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {

	/**
	 * True while the external storage is mounted for reading and writing.
	 */
	public static boolean isSdCardAvailable() {
		// Checks for MEDIA_MOUNTED only, so a read-only mount gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Deletes a file, or a folder with everything in it. A missing path is left alone.
	 */
	public static void deleteRecursively(String path) {
		deleteRecursively(new File(path));
	}

	private static void deleteRecursively(File file) {
		// listFiles returns null for a plain file or a missing path, which ends the recursion.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		// Children are deleted first because a folder must be empty to be deleted; failures are
		// not reported.
		file.delete();
	}

	/**
	 * Extracts every entry of the zip into dir, keeping the entries' relative paths.
	 */
	public static void unzip(File zip, String dir) throws IOException {
		ZipFile zipFile = new ZipFile(zip);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			byte[] buffer = new byte[8192];
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File out = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				// Entries can arrive without entries for their folders, so the parent folders are
				// made for each file.
				out.getParentFile().mkdirs();
				InputStream is = zipFile.getInputStream(entry);
				// An existing file at that path is overwritten.
				FileOutputStream fos = new FileOutputStream(out);
				int count;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
			}
		} finally {
			// Runs even when an entry fails, so the archive is always closed.
			zipFile.close();
		}
	}
}
