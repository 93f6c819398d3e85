// Stand-in for the bundled ad SDK's table of known network types. No ad network is bundled, so the
// table is empty and every type is looked up as unknown.
package com.tencent.mm.util;

import com.tencent.mm.model.RationInfo;

import java.util.HashMap;

public class RationRegistry {
	private static final HashMap<Integer, RationInfo> rations = new HashMap<Integer, RationInfo>();

	public static RationInfo getRation(int type) {
		return rations.get(type);
	}
}
