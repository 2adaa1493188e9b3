/*
 * Static front door to the channel SDK. CH_SDKInit must run before any other entry: it keeps the
 * activity as the shared Context (LoadConfigImpl reads manifest meta-data through it), records in
 * gEntity whether the screen is landscape, and creates and starts the SBaiDuSDK binding. Every
 * other entry forwards to that binding, so calling one before CH_SDKInit throws
 * NullPointerException on the null sdk.
 */
package com.ch.chsdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.ch.chsdk.sources.BCHAnySDK;
import com.ch.chsdk.sources.SBaiDuSDK;

/**
 * Entry points that the game calls; each hands on to this build's channel binding. CH_SDKInit
 * must run first.
 */
public class CHSDKInstace {
	public static Context Context = null;
	public static GameEntity gEntity = new GameEntity();
	public static UserEntity uEntity = new UserEntity();

	private static BCHAnySDK sdk = null;

	public static void CH_SDKInit(Activity activity) {
		Context = activity;
		// Read once at init, so a later rotation does not update isLandScape.
		gEntity.isLandScape = activity.getResources().getConfiguration().orientation
				== Configuration.ORIENTATION_LANDSCAPE;
		sdk = new SBaiDuSDK();
		sdk.sdkInit();
	}

	public static void CH_SDKLogin() {
		sdk.sdkLogin();
	}

	public static void CH_SDKEnterGame(int Level) {
		sdk.sdkEnterGame(Level);
	}

	public static void CH_SDKUpLevel(int Level) {
		sdk.sdkUpLevel(Level);
	}

	public static void CH_SDKPay(String OutPayNo, int ProductID, String ProductName, int Money, int GMoney) {
		sdk.sdkPay(OutPayNo, ProductID, ProductName, Money, GMoney);
	}

	public static void CH_SDKLogout() {
		sdk.sdkLogout();
	}

	public static void CH_SDKPause() {
		sdk.sdkPause();
	}

	public static void CH_SDKStop() {
		sdk.sdkStop();
	}

	public static void CH_SDKResume() {
		sdk.sdkResume();
	}

	public static void CH_SDKDestroy() {
		sdk.sdkDestroy();
	}
}
