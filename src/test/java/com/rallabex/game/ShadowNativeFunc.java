package com.rallabex.game;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Takes the native game's part: records what the Java side hands to native code. */
@Implements(NativeFunc.class)
public class ShadowNativeFunc {
	public static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void nativeOnPayResult(int result) {
		calls.add("pay " + result);
	}

	@Implementation
	protected static void nativeOnLoginResult(int result, String UserID, String Token) {
		calls.add("login " + result + " " + UserID + " " + Token);
	}
}
