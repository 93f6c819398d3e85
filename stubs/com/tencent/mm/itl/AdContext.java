// Stand-in for the bundled ad SDK's ad host (banner MmLayout or interstitial MmItlLayout).
package com.tencent.mm.itl;

public interface AdContext {
	MmConfigCenter getMmConfigCenter();
}
