// Stand-in for the bundled ad SDK's interstitial host. The interstitial itself is not rebuilt.
package com.tencent.mm.itl;

public class MmItlLayout implements AdContext {
	public MmConfigCenter config = new MmConfigCenter();
	public CustomEventLoader customEventLoader;

	public MmConfigCenter getMmConfigCenter() {
		return config;
	}

	public CustomEventLoader getCustomEventLoader() {
		return customEventLoader;
	}
}
