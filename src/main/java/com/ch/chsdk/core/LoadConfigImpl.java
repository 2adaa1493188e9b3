package com.ch.chsdk.core;

import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's manifest meta-data through CHSDKInstace.Context.
 */
public class LoadConfigImpl {

	/**
	 * The entry's value as text; aapt stores a number as an int, which gives its decimal text.
	 * A missing key gives null.
	 */
	public static String getMetaData(String key) {
		try {
			Bundle metaData = CHSDKInstace.Context.getPackageManager().getApplicationInfo(
					CHSDKInstace.Context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(key);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
