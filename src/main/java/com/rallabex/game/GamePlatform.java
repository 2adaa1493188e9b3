package com.rallabex.game;

import android.app.Activity;

import com.ch.chsdk.biz.control.UserControl;
import com.ch.chsdk.core.CHSDKInstace;

/**
 * Process-wide singleton created lazily. Init sets the game's user callback and starts the
 * channel SDK; Client forwards pause, resume and destroy to CHSDKInstace itself.
 */
public class GamePlatform {
	static GamePlatform instance = null;

	public static GamePlatform getInstance() {
		if (null == instance) {
			instance = new GamePlatform();
		}
		return instance;
	}

	public void Init(final Activity activity) {
		UserControl.callBack = GamePlatformCaohua.getInstance();
		CHSDKInstace.CH_SDKInit(activity);
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void Release() {
	}

	/*
	 * isSdkProcess_KeyBack 平台是否正在处理返回键(支付中)
	 */
	public boolean isSdkProcess_KeyBack() {
		return PublicFunc.isPaying;
	}
}
