// Stand-in for the bundled ad SDK's custom event classes: the adapter class registered for each
// custom event platform (none when nothing is registered).
package com.tencent.mm.controller.customevent;

import com.tencent.mm.ads.CustomEventPlatform;

import java.util.HashMap;

public class CustomEventConfig {
	public final HashMap<CustomEventPlatform, Class> platformClasses = new HashMap<CustomEventPlatform, Class>();

	public Class getPlatformClass(CustomEventPlatform platform) {
		return platformClasses.get(platform);
	}
}
