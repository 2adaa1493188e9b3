/*
 * Tells whether the device has an active, connected network; having no active network gives false
 * rather than an exception.
 */
package com.rallabex.game;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class APNUtil {
	/*
	 * isNetworkAvailable 是否有已连接的网络
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
