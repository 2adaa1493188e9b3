/*
 * Activity that shows a payment page in a WebView, loading the "url" intent extra.
 * PublicFunc.isPaying is true while it is open and is cleared in removeWebView. Spinner show and
 * hide requests and the close request go as Handler messages tagged by "msgId", so callbacks from
 * WebView and JavaScript reach the UI through the handler made in onCreate. The page can close
 * itself through the JavaScript object "android" or window.close. Back asks for confirmation and
 * reports a cancelled payment to native code.
 */
package com.rallabex.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ch.chsdk.djssg.baidu.R;

public class PayWebView extends Activity {
	/**
	 * msgId values carried in the message Bundle and dispatched in setSDKHandler.
	 */
	private static final int HANDLER_REMOVE_CHARGE_WEBVIEW = 1;
	private static final int HANDLER_SHOW_LOADINGVIEW = 2;

	/*onCreate方法是activity的一个初始化入口，进行初始赋值等等  */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//标记支付中
		PublicFunc.isPaying = true;
		
		//隐藏等待对话框
		PublicFunc.getInstance().showDial(false, "");

		m_webLayout = new FrameLayout(this);
		addContentView(m_webLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


		// The spinner must exist before the first showLoadingMsg, because the handler calls
		// mSpinner.show without a null check.
		mSpinner = new ProgressDialog(this);
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage("Loading...");

		// m_pHandler has to be set before showLoadingMsg or removeWebviewMsg are called, since
		// both obtain messages from it.
		setSDKHandler();
		showLoadingMsg(true);
		
		Intent i = getIntent();
		String url = i.getStringExtra("url");
		
		openWebview(url);
	}
	
	public void removeWebviewMsg() {
		// Posting through the handler lets callers on other threads, such as the JavaScript
		// bridge, close the page.
		Message msg = m_pHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("msgId", HANDLER_REMOVE_CHARGE_WEBVIEW);
		msg.setData(data);
		m_pHandler.sendMessage(msg);
	}
	
	public void showLoadingMsg(boolean bShow) {
		Message msg = m_pHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("msgId", HANDLER_SHOW_LOADINGVIEW);
		data.putBoolean("type", bShow);
		msg.setData(data);
		m_pHandler.sendMessage(msg);
	}
	
	@SuppressLint("HandlerLeak")
	public void setSDKHandler() {
		m_pHandler = new Handler(){
			@SuppressLint("HandlerLeak")
			@Override 
			public void handleMessage(Message msg) { 
				int nType = msg.getData().getInt("msgId"); 
				// Messages with any other msgId are ignored.
				switch (nType) {
				case HANDLER_REMOVE_CHARGE_WEBVIEW:
					removeWebView();
					break;
				case HANDLER_SHOW_LOADINGVIEW: {
					boolean bShow = msg.getData().getBoolean("type");
					showLoading(bShow);
					break;
				}
				}
			} 
		};
	}
	
	/*打开一个URL 展示在webview中 */
	public void openWebview(final String url) {
		//在UI线程中创建webview
		runOnUiThread(new Runnable() {
			@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
			@Override
			public void run() {
				m_webView = new WebView(PayWebView.this);
				m_webView.getSettings().setJavaScriptEnabled(true);
				m_webView.getSettings().setSupportZoom(false);
				m_webView.getSettings().setBuiltInZoomControls(false);

				m_webView.loadUrl(url);
				m_webView.requestFocus();

				m_webView.addJavascriptInterface(
				new Object() {
					// Whatever action the page passes, this reports PAY_CANCEL to native code and
					// then closes the page.
					public void js(String action) {
						//on close callback
						NativeFunc.nativeOnPayResult(PublicFunc.PAY_CANCEL);
						removeWebviewMsg();
					}
				}, "android");
					
				m_webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						showLoadingMsg(true);
						view.loadUrl(url);
						return true;
					}

					@Override
					public void onPageFinished(WebView view, String url) {
						showLoadingMsg(false);
					}

					@Override
					public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
						// Any SSL error cancels the load, so the spinner shown for that navigation
						// stays up.
						handler.cancel();
					}
				});


				m_webView.setWebChromeClient(new WebChromeClient() {
					@Override
					public void onCloseWindow(WebView window) {
						// A window.close from the page closes the activity without reporting a pay
						// result.
						removeWebviewMsg();
					}
				});

				m_webLayout.addView(m_webView);
			}
		});
	}
	
	public void removeWebView() {
		if (mSpinner != null)
			mSpinner.dismiss();
		// The isPaying flag is cleared after finish is requested, so it stays true until this
		// method runs.
		finish();

		//设置支付标记
		PublicFunc.isPaying = false;
	}
	
	public void showLoading(boolean show) {
		if (show) {
			// m_bShowLoading stops show being called twice. Each PayWebView has its own spinner
			// and flag.
			if (!m_bShowLoading) {
				mSpinner.show();
				m_bShowLoading = true;
			}
		}
		else if (mSpinner != null && m_bShowLoading) {
			// hide keeps the dialog reusable for the next page load; only removeWebView dismisses
			// it.
			mSpinner.hide();
			m_bShowLoading = false;
		}
	}

	public void AlertDialog() {
		new AlertDialog.Builder(this)
		.setMessage(getString(R.string.AlertMsg))
		.setPositiveButton(getString(R.string.AlertOk),
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				//on close callback
				NativeFunc.nativeOnPayResult(PublicFunc.PAY_CANCEL);
				removeWebView();
			}
				})
				.setNegativeButton(getString(R.string.AlertCancel),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bDeal = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed here, so it never closes the activity directly.
			AlertDialog();
			bDeal = true;
		} else {
			bDeal = super.onKeyDown(keyCode, event);
		}
		return bDeal;
	}
	
	WebView m_webView = null;
	FrameLayout m_webLayout = null;
	private Handler m_pHandler = null;
	private ProgressDialog mSpinner = null;
	private boolean m_bShowLoading = false;
}
