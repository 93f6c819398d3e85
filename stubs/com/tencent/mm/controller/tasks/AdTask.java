// Stand-in for the bundled ad SDK's ad fetch. Ad serving is not rebuilt: the fetch is only logged.
package com.tencent.mm.controller.tasks;

import android.os.AsyncTask;

import com.tencent.mm.ui.MmLayout;
import com.tencent.mm.util.Logger;

public class AdTask extends AsyncTask<Void, Void, Void> {
	private final MmLayout layout;

	public AdTask(MmLayout layout) {
		this.layout = layout;
	}

	@Override
	protected Void doInBackground(Void... params) {
		Logger.d("AdsMOGO SDK", "ad request for " + layout);
		return null;
	}
}
