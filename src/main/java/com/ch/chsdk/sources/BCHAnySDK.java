package com.ch.chsdk.sources;

/**
 * The hooks that a channel binding such as SBaiDuSDK fills; CHSDKInstace calls them.
 */
public abstract class BCHAnySDK {

	public abstract void sdkInit();

	public abstract void sdkLogin();

	public abstract void sdkEnterGame(int Level);

	public abstract void sdkUpLevel(int Level);

	public abstract void sdkPay(String OutPayNo, int ProductID, String ProductName, int Money, int GMoney);

	public abstract void sdkLogout();

	public abstract void sdkPause();

	public abstract void sdkStop();

	public abstract void sdkResume();

	public abstract void sdkDestroy();
}
