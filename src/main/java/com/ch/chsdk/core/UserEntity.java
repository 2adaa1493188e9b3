package com.ch.chsdk.core;

/**
 * The logged-in user; the fields stay empty until a login.
 */
public class UserEntity {
	public String UserID = "";
	public String UserName = "";
	public String Token = "";
}
