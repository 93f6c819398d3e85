// Stand-in for the bundled ad SDK's status request. There is no server: the request is only logged.
package com.tencent.mm.controller.data.request;

import android.content.Context;
import android.os.AsyncTask;

import com.tencent.mm.util.Logger;

public class StatusRequest extends AsyncTask<Void, Void, Void> {
	private final Context context;

	public StatusRequest(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		Logger.d("AdsMOGO SDK", "status request for " + context);
		return null;
	}
}
