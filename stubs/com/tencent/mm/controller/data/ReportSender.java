// Stand-in for the bundled ad SDK's report upload. There is no server: the report is only logged.
package com.tencent.mm.controller.data;

import android.os.AsyncTask;

import com.tencent.mm.ui.MmLayout;
import com.tencent.mm.util.Logger;

public class ReportSender extends AsyncTask<Void, Void, Void> {
	private final MmLayout layout;

	public ReportSender(MmLayout layout) {
		this.layout = layout;
	}

	@Override
	protected Void doInBackground(Void... params) {
		Logger.d("AdsMOGO SDK", "report for " + layout);
		return null;
	}
}
