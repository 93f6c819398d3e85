// Stand-in for the bundled ad SDK's network-adapter base (com.tencent.mm.ads). No network adapter is
// bundled, so nothing extends it here; AdapterFactory builds subclasses by reflection.
package com.tencent.mm.ads;

import com.tencent.mm.itl.AdContext;
import com.tencent.mm.model.config.DownloadThread;

public abstract class AdNetworkAdapter {
	protected final AdContext adContext;
	protected final DownloadThread ration;
	protected boolean fallback;
	protected boolean autoRefresh = true;

	/** Subclasses offer a public constructor with these two arguments. */
	protected AdNetworkAdapter(AdContext adContext, DownloadThread ration) {
		this.adContext = adContext;
		this.ration = ration;
	}

	public void setFallback(boolean fallback) {
		this.fallback = fallback;
	}

	public void setAutoRefresh(boolean autoRefresh) {
		this.autoRefresh = autoRefresh;
	}
}
