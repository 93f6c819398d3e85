// Stand-in for the bundled ad SDK's per-host settings: the ad type (8, 32, 128, ...) the host serves.
package com.tencent.mm.itl;

public class MmConfigCenter {
	public int adType;

	public int getAdType() {
		return adType;
	}
}
