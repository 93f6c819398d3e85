// Stand-in for the bundled ad SDK's custom event platforms (ration types 81, 82 and 83).
package com.tencent.mm.ads;

public enum CustomEventPlatform {
	MmCustomEventPlatform_1, MmCustomEventPlatform_2, MmCustomEventPlatform_3
}
