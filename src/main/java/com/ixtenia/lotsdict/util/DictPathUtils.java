/*
 * Lists the mounted volumes from which main_dir is chosen, and builds the app folder path from the
 * stored choice. Both read static state, so ResourceUtil.init and Prefs.init must have run.
 */
package com.ixtenia.lotsdict.util;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;

public class DictPathUtils {
	/** Name of the app's folder on the chosen volume. */
	private static final String APP_FOLDER = "lotsdict";

	/**
	 * The mounted storage volumes, each with its root path and whether it is the primary one.
	 * A volume that is not mounted has no directory and is left out.
	 */
	public static ArrayList<DictInfo> getDictInfos() {
		ArrayList<DictInfo> list = new ArrayList<DictInfo>();
		StorageManager sm = (StorageManager) ResourceUtil.getContext()
				.getSystemService(Context.STORAGE_SERVICE);
		for (StorageVolume volume : sm.getStorageVolumes()) {
			File dir = volume.getDirectory();
			if (dir != null) {
				list.add(new DictInfo(dir.getAbsolutePath(), volume.isPrimary()));
			}
		}
		return list;
	}

	/**
	 * The app's folder on the volume stored as "main_dir", ending with a slash.
	 */
	public static String getDictDir() {
		// For main_dir V the result is V/lotsdict/; AppConfig.initDirs appends data/ and cache/ to
		// it.
		return Prefs.getString("main_dir", "") + "/" + APP_FOLDER + "/";
	}
}
