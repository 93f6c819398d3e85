// Stand-in for the outside update-check SDK (com.b.a.a_2): there is no update server, so a check
// finds nothing; a check is only logged (tag "update").
package com.b.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
	public static void b(Context context) {
		Log.i("update", "no update");
	}
}
