package com.rallabex.game;

/**
 * Calls into the native game library (game_shared), which Client loads.
 */
public class NativeFunc {
	public static native void nativeOnPayResult(int result);

	public static native void nativeOnLoginResult(int result, String UserID, String Token);
}
