package com.ch.chsdk.biz.control;

import com.ch.chsdk.core.CHSDKInstace;

/**
 * Keeps the logged-in user and hands login to the game through callBack.
 */
public class UserControl {
	public static UserCallBack callBack = null;

	public static void Login(String UserID, String UserName, String Token) {
		CHSDKInstace.uEntity.UserID = UserID;
		CHSDKInstace.uEntity.UserName = UserName;
		CHSDKInstace.uEntity.Token = Token;
		callBack.Login(UserID, UserName, Token);
	}
}
