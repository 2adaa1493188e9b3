package com.rallabex.game;

import android.view.ViewGroup;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android would: Client from the manifest's launcher intent, then pause, stop
 * and destroy. Run with: mvn -B test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		ActivityController<Client> controller = ClientTest.launch();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		System.out.println("Started " + controller.get().getClass().getName() + ", content view "
				+ content.getChildAt(0).getClass().getName());
		System.out.println("Baidu init: AppID " + BDGameSDK.setting.getAppID() + ", AppKey "
				+ BDGameSDK.setting.getAppKey() + ", " + BDGameSDK.setting.getDomain() + ", "
				+ BDGameSDK.setting.getOrientation());
		controller.pause().stop().destroy();
		System.out.println("Paused, stopped and destroyed; Baidu SDK destroyed: " + BDGameSDK.destroyed);
	}
}
