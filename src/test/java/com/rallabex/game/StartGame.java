package com.rallabex.game;

import android.content.Context;
import android.content.Intent;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android would: Client from the manifest's launcher intent, then pause, stop
 * and destroy. Run with: mvn -B test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<Client> controller = Robolectric.buildActivity(Client.class, launch).setup();
		Client client = controller.get();
		System.out.println("Started " + launch.getComponent().getClassName() + ", content view "
				+ client.findViewById(android.R.id.content).getClass().getSimpleName() + " > "
				+ ((android.view.ViewGroup) client.findViewById(android.R.id.content)).getChildAt(0).getClass().getName());
		System.out.println("Baidu init: AppID " + BDGameSDK.setting.getAppID() + ", AppKey "
				+ BDGameSDK.setting.getAppKey() + ", " + BDGameSDK.setting.getDomain() + ", "
				+ BDGameSDK.setting.getOrientation());
		controller.pause().stop().destroy();
		System.out.println("Paused, stopped and destroyed; Baidu SDK destroyed: " + BDGameSDK.destroyed);
	}
}
