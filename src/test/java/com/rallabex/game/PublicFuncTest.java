/*
 * Calls the PublicFunc singleton after launching Client. It checks the network prompt, the loading
 * dial, restarting the app and debug-only logging through Robolectric's shadows of dialogs,
 * activities and the log.
 */
package com.rallabex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.ch.chsdk.djssg.baidu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** PublicFunc's calls as the native game makes them, after Client has started. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeFunc.class)
public class PublicFuncTest {
	private Client client;

	@Before
	public void startClient() {
		client = ClientTest.launch().get();
	}

	@Test
	public void checkNetworkAsksUntilNetworkIsUp() {
		ConnectivityManager cm = (ConnectivityManager) client.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes checkNetwork false and shows the network dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(PublicFunc.getInstance().checkNetwork());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(client.getString(R.string.NetWorkTitle), shadowOf(dialog).getMessage());
		// Choosing the negative button asks again: after idling, a second dialog has been shown,
		// two in all.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ShadowDialog.getShownDialogs().size());

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// With a connected network, checkNetwork is true and shows nothing, so the count stays at
		// 2.
		assertTrue(PublicFunc.getInstance().checkNetwork());
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void showDialShowsAndHidesOnce() {
		PublicFunc.getInstance().showDial(true, "");
		// A second show while the dial is up makes no new dialog, and the empty text is accepted.
		PublicFunc.getInstance().showDial(true, "");
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		PublicFunc.getInstance().showDial(false, "");
		// Hiding sets the dial's decor view to GONE rather than dismissing it.
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().getWindow().getDecorView().getVisibility());
	}

	@Test
	public void restartAppStartsLaunchIntentOnNewTask() {
		PublicFunc.getInstance().restartApp();
		Intent started = shadowOf(client).getNextStartedActivity();
		assertEquals(Client.class.getName(), started.getComponent().getClassName());
		// Masking with the two flags checks that both are set and ignores any other flags on the
		// intent.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
				started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	@Test
	public void logOnlyInDebugMode() {
		// debugMode is static and stays true after this test.
		PublicFunc.debugMode = false;
		PublicFunc.Log("quiet", "x");
		PublicFunc.debugMode = true;
		PublicFunc.Log("loud", "x");
		// Only the call made while debugMode was true reaches the log.
		assertTrue(ShadowLog.getLogsForTag("quiet").isEmpty());
		assertEquals(1, ShadowLog.getLogsForTag("loud").size());
	}
}
