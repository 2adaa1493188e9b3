/*
 * Lazy singleton that holds an app Context and a shared loading spinner. It also offers debug
 * logging, a blocking network check dialog, an app restart and the pay and login result codes.
 * Init has to be called before showDial, checkNetwork or restartApp can use the context or
 * spinner. Client calls Init with the Cocos2d-x context.
 */
package com.rallabex.game;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Window;

import com.ch.chsdk.djssg.baidu.R;

public class PublicFunc {
	static PublicFunc instance = null;

	public static PublicFunc getInstance() {
		if (null == instance) {
			instance = new PublicFunc();
		}
		return instance;
	}

	/**
	 * Stores the context, which checkNetwork and restartApp need, and builds the spinner that
	 * showDial toggles.
	 */
	public void Init(final Context ctx) {
		mCtx = ctx;
		//等待框
		mSpinner = new ProgressDialog(ctx);
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage("Loading...");
	}
	
	/*
	 * showDial 是否展示等待对话框
	 */
	public void showDial(final boolean bShow, final String title) {
		if (bShow) {
			if (!m_bShowLoading) {
				// Without Init the spinner is null, but the flag is still set to true, so a later
				// showDial(true) does nothing until showDial(false) runs after Init.
				if (mSpinner != null)
					mSpinner.show();
				m_bShowLoading = true;
			}
		}
		else {
			if (mSpinner != null && m_bShowLoading) {
				mSpinner.hide();
				m_bShowLoading = false;
			}
		}
	}

	public static void Log(String tag, String msg) {
		if (debugMode) {
			android.util.Log.d(tag, msg);
		}
	}

	public boolean checkNetwork() {
		boolean isNetAvail = APNUtil.isNetworkAvailable(mCtx);
		if (!isNetAvail) {
			AlertDialog.Builder ab = new AlertDialog.Builder(mCtx);
			ab.setMessage(R.string.NetWorkTitle);
			ab.setNegativeButton(R.string.Exit, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The Exit button checks the network again, so the dialog keeps coming back
					// until the network is available.
					checkNetwork();
				}
			});
			ab.show();
		}
		return isNetAvail;
	}

	public void restartApp() {
		if (mCtx != null) {
			Log("PublicFunc restartApp", "restart ing ........");
			Intent intent = mCtx.getPackageManager().getLaunchIntentForPackage(mCtx.getPackageName());
			// NEW_TASK lets a non-activity context start the launch activity; CLEAR_TOP clears
			// activities above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mCtx.startActivity(intent);
		}
	}

	/**
	 * These values are passed to NativeFunc.nativeOnPayResult, for example PAY_CANCEL from
	 * PayWebView.
	 */
	public final static int PAY_CANCEL = -1;
	public final static int PAY_ERROR = 0;
	public final static int PAY_SUCCESS = 1;

	public final static int LOGIN_CANCEL = -1;
	public final static int LOGIN_ERROR = 0;
	public final static int LOGIN_SUCCESS = 1;

	//是否正在支付
	public static boolean isPaying = false;
	
	private ProgressDialog mSpinner = null;
	/**
	 * Static, while mSpinner belongs to the instance.
	 */
	private static boolean m_bShowLoading = false;
	
	/**
	 * While true, Log writes every message at debug level.
	 */
	static boolean debugMode = true;

	private Context mCtx = null;
}
