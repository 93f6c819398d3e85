// Stand-in for the bundled ad SDK's ad configuration: the extra settings, the rations (sorted) and
// the country code it was parsed for. controller.configuration.UpdateItem is the same thing.
package com.tencent.mm.controller.data;

import com.tencent.mm.model.config.DownloadThread;
import com.tencent.mm.model.config.ExtraConfig;

import java.util.ArrayList;

public class UpdateItem {
	private ExtraConfig extra;
	private ArrayList<DownloadThread> rations;
	private String countryCode;

	public ExtraConfig getExtra() {
		return extra;
	}

	public void setExtra(ExtraConfig extra) {
		this.extra = extra;
	}

	public ArrayList<DownloadThread> getRations() {
		return rations;
	}

	public void setRations(ArrayList<DownloadThread> rations) {
		this.rations = rations;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
