// Stand-in for the outside feedback SDK (com.feedback.a_2): there is no feedback service.
package com.feedback;

import android.content.Context;

public class a_2 {
	/** Would open the feedback screen. */
	public static void a(Context context) {
	}
}
