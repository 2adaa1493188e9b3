/*
 * Drives CHSDKInstace's entries against the BDGameSDK stub. Each test sets the stub's answers
 * before a call, then checks the user entity, the toasts and ShadowNativeFunc's record of native
 * calls. Every test starts from a launched Client, so CH_SDKInit has already run and the binding
 * exists.
 */
package com.ch.chsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.baidu.gamesdk.BDGameSDK;
import com.ch.chsdk.sources.SBaiDuSDK;
import com.rallabex.game.ClientTest;
import com.rallabex.game.PublicFunc;
import com.rallabex.game.ShadowNativeFunc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

/** CHSDKInstace's entries as the native game calls them, after Client has started. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeFunc.class)
public class CHSDKInstaceTest {

	@Before
	public void startClient() {
		// Launching runs CH_SDKInit through Client; without it, every CH_SDK call would hit a null
		// binding.
		ClientTest.launch();
		ShadowNativeFunc.calls.clear();
		// uEntity is static and outlives a test; a fresh one keeps the empty-UserID check in the
		// cancel test apart from earlier logins.
		CHSDKInstace.uEntity = new UserEntity();
	}

	/**
	 * The stub's login answers with these static values, so they must be set before CH_SDKLogin.
	 */
	private static void answerLogin(int resultCode, String uid, String token) {
		BDGameSDK.loginResult = resultCode;
		BDGameSDK.loginUid = uid;
		BDGameSDK.loginToken = token;
	}

	@Test
	public void loginHandsUserToGame() {
		answerLogin(0, "u1", "t1");
		CHSDKInstace.CH_SDKLogin();
		assertEquals("u1", CHSDKInstace.uEntity.UserID);
		assertEquals("t1", CHSDKInstace.uEntity.Token);
		assertEquals(Arrays.asList("login " + PublicFunc.LOGIN_SUCCESS + " u1 t1"), ShadowNativeFunc.calls);
	}

	@Test
	public void cancelledOrFailedLoginOnlyToasts() {
		// -20 and -21 (BDGameSDK.LOGIN_FAILED) each show their own toast text and leave the user
		// entity empty, with no native call.
		answerLogin(-20, "u1", "t1");
		CHSDKInstace.CH_SDKLogin();
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
		answerLogin(-21, "u1", "t1");
		CHSDKInstace.CH_SDKLogin();
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals("", CHSDKInstace.uEntity.UserID);
		assertTrue(ShadowNativeFunc.calls.isEmpty());
	}

	@Test
	public void invalidSessionLogsInAgainAndSwitchedAccountLogsIn() {
		answerLogin(0, "u1", "t1");
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		assertEquals("u1", CHSDKInstace.uEntity.UserID);
		// The switched account still logs in as u2 while loginResult is -21, so this path does not
		// go through BDGameSDK.login; the listener's own code 0 decides, and the uid and token are
		// read from the stub.
		answerLogin(-21, "u2", "t2");
		BDGameSDK.changeAccountListener.onResponse(0, "", null);
		assertEquals("u2", CHSDKInstace.uEntity.UserID);
		assertEquals(Arrays.asList("login " + PublicFunc.LOGIN_SUCCESS + " u1 t1",
				"login " + PublicFunc.LOGIN_SUCCESS + " u2 t2"), ShadowNativeFunc.calls);
	}

	@Test
	public void payHandsOrderToBaiduAndToastsAnswer() {
		CHSDKInstace.CH_SDKPay("order-9", 3, "Gems", 6, 60);
		assertEquals("order-9", BDGameSDK.order.getCooperatorOrderSerial());
		assertEquals("Gems", BDGameSDK.order.getProductName());
		// Money 6 is sent as 600 cents; GMoney 60 is not checked.
		assertEquals(600, BDGameSDK.order.getTotalPriceCent());
		assertEquals("", BDGameSDK.order.getExtInfo());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
		// payResult is static; the finally puts back PAY_FAILED so later tests still see the
		// unpaid default.
		BDGameSDK.payResult = 0;
		try {
			CHSDKInstace.CH_SDKPay("order-10", 3, "Gems", 6, 60);
		} finally {
			BDGameSDK.payResult = BDGameSDK.PAY_FAILED;
		}
		assertEquals("支付成功:", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void enterGameAndLevelUpReachBinding() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			CHSDKInstace.CH_SDKEnterGame(1);
			CHSDKInstace.CH_SDKUpLevel(2);
		} finally {
			System.setOut(out);
		}
		// (?s) lets the dots span the println line breaks; the pattern also needs EnterGame
		// printed before UpLevel.
		assertTrue(printed.toString().matches("(?s).*EnterGame.*UpLevel.*"));
	}

	@Test
	public void preferencesRoundTrip() {
		SBaiDuSDK sdk = new SBaiDuSDK();
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(sdk.getValue(context, SBaiDuSDK.ORIENTATION));
		assertEquals(7, sdk.getIntValue(context, "level", 7));
		sdk.setValue(context, SBaiDuSDK.ORIENTATION, true);
		sdk.setIntValue(context, "level", 12);
		assertTrue(sdk.getValue(context, SBaiDuSDK.ORIENTATION));
		assertEquals(12, sdk.getIntValue(context, "level", 7));
	}
}
