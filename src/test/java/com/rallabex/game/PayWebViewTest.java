/*
 * Opens PayWebView with an order URL in its intent, then drives its web client, the page's
 * JavaScript bridge and the back key. It checks the pay results that reach native code, whether
 * the page finishes and the shared isPaying flag. Each test clears ShadowNativeFunc's static
 * record first.
 */
package com.rallabex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeFunc.class)
public class PayWebViewTest {
	private static final String URL = "https://pay.example/order?id=9";

	private PayWebView page;

	@Before
	public void open() {
		ShadowNativeFunc.calls.clear();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayWebView.class).putExtra("url", URL);
		// setup() takes the page through create and resume, so loading has started and isPaying is
		// set before a test runs.
		page = Robolectric.buildActivity(PayWebView.class, intent).setup().get();
	}

	@Test
	public void opensUrlAndPageScriptCancelsAndCloses() throws Exception {
		assertTrue(PublicFunc.isPaying);
		assertEquals(URL, shadowOf(page.m_webView).getLastLoadedUrl());
		assertTrue(page.m_webView.getSettings().getJavaScriptEnabled());
		// The latest dialog here is the loading spinner shown while the page loads; onPageFinished
		// hides it later.
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());

		WebViewClient client = shadowOf(page.m_webView).getWebViewClient();
		// true means the client handles the link itself by loading it in the same web view, as the
		// next assertion checks.
		assertTrue(client.shouldOverrideUrlLoading(page.m_webView, URL + "&step=2"));
		assertEquals(URL + "&step=2", shadowOf(page.m_webView).getLastLoadedUrl());
		client.onPageFinished(page.m_webView, URL);
		shadowOf(Looper.getMainLooper()).idle();
		// Hiding sets the spinner's decor view to GONE rather than dismissing it.
		assertEquals(View.GONE, spinner.getWindow().getDecorView().getVisibility());
		boolean[] cancelled = {false};
		// An SSL error is refused: the handler's cancel is expected to be called.
		client.onReceivedSslError(page.m_webView, new SslErrorHandler() {
			@Override
			public void cancel() {
				cancelled[0] = true;
			}
		}, null);
		assertTrue(cancelled[0]);

		// The bridge is registered under the name android; its js method is called reflectively
		// with close, as page script would call it.
		Object android = shadowOf(page.m_webView).getJavascriptInterface("android");
		android.getClass().getMethod("js", String.class).invoke(android, "close");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("pay " + PublicFunc.PAY_CANCEL), ShadowNativeFunc.calls);
		assertTrue(page.isFinishing());
		assertFalse(PublicFunc.isPaying);
	}

	@Test
	public void backAsksThenCancelStaysAndOkCancelsPay() {
		shadowOf(page.m_webView).getWebViewClient().onPageFinished(page.m_webView, URL);
		// Back returns true, so the key is consumed, and it only asks; nothing is reported until a
		// button is chosen.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(page.isFinishing());
		assertTrue(ShadowNativeFunc.calls.isEmpty());

		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("pay " + PublicFunc.PAY_CANCEL), ShadowNativeFunc.calls);
		assertTrue(page.isFinishing());
		assertFalse(PublicFunc.isPaying);
	}
}
