/*
 * Package-private check that the device runs API level 8 or later.
 */
package com.ixsavel.tv.play;

import android.os.Build;

public class LibVersionUtil {

	static boolean isFroyoOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}
}
