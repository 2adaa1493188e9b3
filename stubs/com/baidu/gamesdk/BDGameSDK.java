/*
 * Stand-in for the Baidu game SDK (sign-in, billing, ads). No service is reached: each call keeps
 * what it is given and answers with the result that the stand-in holds. Pay answers unpaid unless
 * a test sets payResult.
 */
package com.baidu.gamesdk;

import android.content.Context;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
	public static final int PAY_FAILED = -31;
	public static final int LOGIN_FAILED = -21;

	public static int initResult = 0;
	public static BDGameSDKSetting setting;

	public static int loginResult = LOGIN_FAILED;
	public static String loginUid;
	public static String loginToken;

	public static int payResult = PAY_FAILED;
	public static PayOrderInfo order;

	public static IResponse<Void> sessionInvalidListener;
	public static IResponse<Void> changeAccountListener;
	public static boolean destroyed = false;

	public static void init(Context context, BDGameSDKSetting bdGameSDKSetting, IResponse<Void> response) {
		setting = bdGameSDKSetting;
		destroyed = false;
		response.onResponse(initResult, "", null);
	}

	public static void login(IResponse<Void> response) {
		response.onResponse(loginResult, "", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginToken;
	}

	public static void pay(PayOrderInfo payOrderInfo, String extInfo, IResponse<PayOrderInfo> response) {
		order = payOrderInfo;
		response.onResponse(payResult, "", payOrderInfo);
	}

	public static void setSessionInvalidListener(IResponse<Void> response) {
		sessionInvalidListener = response;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> response) {
		changeAccountListener = response;
	}

	public static void destroy() {
		destroyed = true;
	}
}
