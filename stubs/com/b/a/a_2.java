// Stand-in for the outside update-check SDK (com.b.a.a_2): there is no update server, so a check
// finds nothing.
package com.b.a;

import android.content.Context;

public class a_2 {
	public static void b(Context context) {
	}
}
