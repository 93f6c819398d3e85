/*
 * Plain record filled by DictPathUtils.getDictInfos, holding the volume's absolute root path and
 * whether it is the primary volume.
 */
package com.ixtenia.lotsdict.util;

/**
 * One storage volume that can hold the dictionary folder.
 */
public class DictInfo {
	public String path;
	public boolean primary;

	public DictInfo(String path, boolean primary) {
		this.path = path;
		this.primary = primary;
	}
}
