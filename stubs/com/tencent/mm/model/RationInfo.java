// Stand-in for the bundled ad SDK's per-network record: which adapter classes serve a network type
// and how (mode 0 SDK only, 2 SDK then API, 1 API or S2S, 3 custom event).
package com.tencent.mm.model;

public class RationInfo {
	public int noticeMode;
	public String noticeSdkClass;
	public String noticeApiClass;
	public String noticeS2sClass;

	public int modeForType32;
	public String sdkClassForType32;
	public String apiClassForType32;

	public int modeForType8;
	public int refreshFlagForType8;
	public String sdkClassForType8;
	public String apiClassForType8;

	public int defaultMode;
	public int defaultRefreshFlag;
	public String defaultSdkClass;
	public String defaultApiClass;
	public String defaultS2sClass;
}
