// Stand-in for the outside feedback SDK (com.feedback.a_2): there is no feedback service; a call is
// only logged (tag "feedback").
package com.feedback;

import android.content.Context;
import android.util.Log;

public class a_2 {
	/** Would open the feedback screen. */
	public static void a(Context context) {
		Log.i("feedback", "feedback screen");
	}
}
