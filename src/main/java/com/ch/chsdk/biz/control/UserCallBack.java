package com.ch.chsdk.biz.control;

/**
 * The game's side of login and logout, set into UserControl.callBack.
 */
public interface UserCallBack {
	void Login(String UserID, String UserName, String Token);

	void Logout(String UserID, String UserName);
}
