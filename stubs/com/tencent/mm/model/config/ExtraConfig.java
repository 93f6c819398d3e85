// Stand-in for the bundled ad SDK's extra settings of a configuration, as AdapterFactory parses them.
package com.tencent.mm.model.config;

import java.util.ArrayList;

public class ExtraConfig {
	public int insc;
	public int tr;
	public int ib;
	public int achMillis;
	public int cn;
	public int ias;
	public int addl;
	public final ArrayList<String> jsUrls = new ArrayList<String>();
	public int cycleTime;
	public int bai;
	public int locationOn;
	public int transition;
	public int improveClick;
	public int closeAdOn;
	public int adf;
	public String timestamp;
	public int version;
	public int sdkVersion;
	public String packageName;
	public String backgroundColor;
	public String textColor;
	public boolean cl;
	public String br;
}
