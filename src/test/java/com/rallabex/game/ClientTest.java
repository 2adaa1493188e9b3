/*
 * Starts Client from its launcher intent under Robolectric and checks what start, the lifecycle,
 * the back key and the exit dialog do to the game view, the Baidu stub, toasts and the process.
 * The other game tests share launch because they need CH_SDKInit to have run. reset puts back the
 * stub's init answer and the paying flag, both static, so one test's settings do not leak into the
 * next.
 */
package com.rallabex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.ch.chsdk.biz.control.UserControl;
import com.ch.chsdk.core.CHSDKInstace;
import com.ch.chsdk.djssg.baidu.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeFunc.class)
public class ClientTest {

	/** Launches Client from the manifest's launcher intent, as Android does. */
	public static ActivityController<Client> launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start and resume, so Client's onCreate and the binding's init have
		// finished when this returns.
		return Robolectric.buildActivity(Client.class, intent).setup();
	}

	@After
	public void reset() {
		BDGameSDK.initResult = 0;
		PublicFunc.isPaying = false;
	}

	@Test
	public void startShowsGameViewAndInitsBaiduFromManifest() {
		Client client = launch().get();
		ViewGroup content = client.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue((client.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertSame(GamePlatformCaohua.getInstance(), UserControl.callBack);
		assertSame(client, CHSDKInstace.Context);
		assertEquals(0, BDGameSDK.setting.getAppID());
		assertEquals("BAIDU_AppKey_placeholder", BDGameSDK.setting.getAppKey());
		assertEquals(BDGameSDKSetting.Domain.RELEASE, BDGameSDK.setting.getDomain());
		// The default qualifiers give a portrait configuration, so isLandScape is false and the
		// binding sets PORTRAIT; landscapeGameInitsLandscape checks the other branch.
		assertEquals(BDGameSDKSetting.Orientation.PORTRAIT, BDGameSDK.setting.getOrientation());
		assertNotNull(BDGameSDK.sessionInvalidListener);
		assertNotNull(BDGameSDK.changeAccountListener);
		// A successful init (initResult 0) shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	/**
	 * The land qualifier makes the configuration landscape before onCreate, so CH_SDKInit records
	 * isLandScape true and the binding passes LANDSCAPE.
	 */
	@Test
	@Config(qualifiers = "land")
	public void landscapeGameInitsLandscape() {
		launch();
		assertEquals(BDGameSDKSetting.Orientation.LANDSCAPE, BDGameSDK.setting.getOrientation());
	}

	@Test
	public void failedInitShowsToast() {
		// The stub hands 1 straight to the init callback; reset puts back 0.
		BDGameSDK.initResult = 1;
		launch();
		assertEquals("启动失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lifecycleReachesAdPageAndDestroy() {
		ActivityController<Client> controller = launch();
		ActivityAdPage page = ActivityAdPage.last;
		// Each controller step reaches the ad page in order; the first onResume in the list comes
		// from setup() in launch.
		controller.pause().resume().pause().stop().destroy();
		assertEquals(Arrays.asList("onResume", "onPause", "onResume", "onPause", "onStop", "onDestroy"), page.calls);
		assertTrue(BDGameSDK.destroyed);
	}

	@Test
	public void backTwiceLogsOutAndKillsProcess() {
		Client client = launch().get();
		BDGameSDK.loginResult = 0;
		BDGameSDK.loginUid = "u7";
		BDGameSDK.loginToken = "t7";
		CHSDKInstace.CH_SDKLogin();
		// The clock moves 3 seconds forward before the first press, which the test expects only to
		// toast. The second press, at the same clock time, logs out and kills the process.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
		back(client);
		assertEquals(client.getString(R.string.double_click_exit_game), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		back(client);
		// Logout reaches GamePlatformCaohua with UserID u7 and an empty UserName, hence "u7 " with
		// its trailing space.
		assertEquals("u7 ", ShadowLog.getLogsForTag("GamePlatformCaohua Logout").get(0).msg);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backWhilePayingDoesNothing() {
		Client client = launch().get();
		// While isPaying is true, the back key is left to the payment, so neither press toasts or
		// kills the process.
		PublicFunc.isPaying = true;
		ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
		back(client);
		back(client);
		assertEquals(0, ShadowToast.shownToastCount());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void exitConfirmationOkFinishesAndCancelStays() {
		Client client = launch().get();
		client.AlertDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(client.getString(R.string.AlertMsg), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the dialog's click handling before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(client.isFinishing());
		client.AlertDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(client.isFinishing());
	}

	private static void back(Client client) {
		client.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
