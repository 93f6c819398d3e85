// Stand-in for the bundled ad SDK's ration record (one ad network in the configuration; not a
// thread). Rations sort by priority, lowest first.
package com.tencent.mm.model.config;

public class DownloadThread implements Comparable<DownloadThread> {
	public String id;
	public int type;
	public boolean isS2s;
	public String name;
	public int ate;
	public int weight;
	public int priority;
	public boolean testMode;
	public String key;
	/** In milliseconds. */
	public int timeout = 30000;

	public DownloadThread() {
	}

	public int compareTo(DownloadThread other) {
		return Integer.compare(priority, other.priority);
	}
}
