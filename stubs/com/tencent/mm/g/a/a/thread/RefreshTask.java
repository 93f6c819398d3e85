// Stand-in for the bundled ad SDK's refresh step, run on the AdRefreshThread. Ad serving is not
// rebuilt, so the refresh is only logged.
package com.tencent.mm.g.a.a.thread;

import com.tencent.mm.ad.sdk.core.util.AdLogger;

final class RefreshTask implements Runnable {
	final AdRefreshThread owner;

	RefreshTask(AdRefreshThread aThread) {
		this.owner = aThread;
	}

	public final void run() {
		AdLogger.log("refresh, request " + this.owner.adRequest);
	}
}
