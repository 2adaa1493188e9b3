/*
 * Game activity hosting the Cocos2d-x GL view on top of the native library game_shared. onCreate
 * initialises PublicFunc and GamePlatform and keeps the screen on. The lifecycle callbacks forward
 * pause, stop, resume and destroy to CHSDKInstace and GamePlatform. A double press of the back key
 * logs the account out through GamePlatformCaohua.
 */
package com.rallabex.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.ch.chsdk.core.CHSDKInstace;
import com.ch.chsdk.djssg.baidu.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Client extends Cocos2dxActivity {
	
	/**
	 * Time of the last back press that showed the exit hint. It starts at 0, so the first press
	 * always shows the hint.
	 */
	private long mkeyTime = 0;
	
	static{
		// Runs when the class is loaded, so the native code is there before any activity instance
		// is created.
		System.loadLibrary("game_shared");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PublicFunc.Log("MNSdkInit finish!!!","enter Game!!!!");
		// Runs after super.onCreate so that Cocos2dxActivity.getContext has a value for
		// PublicFunc.Init.
		MNSdkInit();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				             WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//保持屏幕常亮
	}

	@Override
	protected void onStart(){
		super.onStart();
	}
	@Override
	protected void onPause(){
		super.onPause();
		CHSDKInstace.CH_SDKPause();
	    // The SDK and the platform are paused after the activity's own onPause.
	    GamePlatform.getInstance().onPause();  
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		CHSDKInstace.CH_SDKStop();
	}

	@Override
	protected void onResume(){
		super.onResume();
		CHSDKInstace.CH_SDKResume();
		GamePlatform.getInstance().onResume();  
	}

	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		CHSDKInstace.CH_SDKDestroy();
		GamePlatform.getInstance().Release();
	}
	
	@Override  
    protected void onNewIntent(Intent intent) {  
        super.onNewIntent(intent);  
    }  
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// EGL config: red, green and blue 5-6-5 bits, no alpha, 16-bit depth, 8-bit stencil.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	public void MNSdkInit()
	{
		PublicFunc.Log("MNSdkInit finish!!!","enter Game!!!!");
		PublicFunc.getInstance().Init(Cocos2dxActivity.getContext());
		GamePlatform.getInstance().Init(this);
	}
	
	public void AlertDialog()
	{
		new AlertDialog.Builder(this)
		.setMessage(getString(R.string.AlertMsg))
		.setPositiveButton(getString(R.string.AlertOk),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Confirming closes this activity; the negative button only dismisses the
						// dialog.
						Client.this.finish();
					}
				})
				.setNegativeButton(getString(R.string.AlertCancel),
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).show();
	} 

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bDeal = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only acts when GamePlatform has not already handled the back key itself.
			if (!GamePlatform.getInstance().isSdkProcess_KeyBack()) {
                // Example: a press at t=10000 shows the hint and stores 10000; a press at 11500 is
                // 1500 ms later, at most 2000, so the account is logged out.
                if (System.currentTimeMillis() - mkeyTime > 2000){
                	mkeyTime = System.currentTimeMillis();
				    Toast.makeText(this, R.string.double_click_exit_game,
				    	Toast.LENGTH_LONG).show();
                }else {
                	GamePlatformCaohua.getInstance().doSdkLogoutAccount();
                }
			}
		} else {
			bDeal = super.onKeyDown(keyCode, event);
		}
		return bDeal;
	}

}
