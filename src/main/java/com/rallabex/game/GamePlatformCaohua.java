/*
 * Receives UserControl's login and logout calls for the game. A login goes to native code as
 * LOGIN_SUCCESS with the user ID and token, and the user name is dropped; a logout is only logged.
 */
package com.rallabex.game;

import com.ch.chsdk.biz.control.UserCallBack;
import com.ch.chsdk.core.CHSDKInstace;

/**
 * Process-wide singleton created lazily. The game's user callback: login results go to native
 * code.
 */
public class GamePlatformCaohua implements UserCallBack {
	static GamePlatformCaohua instance = null;

	public static GamePlatformCaohua getInstance() {
		if (null == instance) {
			instance = new GamePlatformCaohua();
		}
		return instance;
	}

	public void doSdkLogoutAccount() {
		CHSDKInstace.CH_SDKLogout();
	}

	@Override
	public void Login(String UserID, String UserName, String Token) {
		NativeFunc.nativeOnLoginResult(PublicFunc.LOGIN_SUCCESS, UserID, Token);
	}

	@Override
	public void Logout(String UserID, String UserName) {
		PublicFunc.Log("GamePlatformCaohua Logout", UserID + " " + UserName);
	}
}
