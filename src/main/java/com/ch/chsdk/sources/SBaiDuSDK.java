/*
 * Connects the game's common SDK hooks to the Baidu game SDK. sdkInit must run first: it
 * configures and starts BDGameSDK, creates the activity ad page, and registers the session-invalid
 * and account-switch listeners. Login, account switch and session expiry all end in
 * UserControl.Login with the Baidu uid and access token. Payment and the login and init results
 * are reported to the player through toasts. The pause, stop, resume and destroy hooks pass
 * through to the ad page created in sdkInit.
 */
package com.ch.chsdk.sources;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.ch.chsdk.biz.control.UserControl;
import com.ch.chsdk.core.CHSDKInstace;
import com.ch.chsdk.core.LoadConfigImpl;

public class SBaiDuSDK extends BCHAnySDK {

	/**
	 * Created in sdkInit; the pause, stop, resume and destroy hooks dereference it, so they need
	 * sdkInit to have run first.
	 */
	private ActivityAdPage mActivityAdPage;
	/**
	 * Name of the private SharedPreferences file that the four value accessors below read and
	 * write.
	 */
	private static final String PREFERENCE = "BaiDuGameSDK";
	public static final String ORIENTATION = "ORIENTATION";
	
    @Override
    public void sdkInit()
    {
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		// If the meta-data value is missing or not an integer, Integer.valueOf throws
		// NumberFormatException and init stops before BDGameSDK.init is reached.
		int AppID = Integer.valueOf(LoadConfigImpl.getMetaData("BAIDU_AppID"));
		String AppKey = LoadConfigImpl.getMetaData("BAIDU_AppKey");
		mBDGameSDKSetting.setAppID(AppID);
		mBDGameSDKSetting.setAppKey(AppKey);
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		// The Baidu orientation is taken from the game's isLandScape flag.
		mBDGameSDKSetting.setOrientation(getOrientation(CHSDKInstace.Context));
		BDGameSDK.init(CHSDKInstace.Context, mBDGameSDKSetting, new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				/**
				 * 初始化回调接口，可以在该方法回调中判断初始化是否成功。
				 */
				switch (resultCode) {
				case 0:
					break;
				// Any nonzero init result shows a long failure toast; nothing else is done here.
				default:
					Toast.makeText(CHSDKInstace.Context, "启动失败", Toast.LENGTH_LONG).show();
					break;
				}
			}
		});
	
		    // 配置Activity广告浮层
		mActivityAdPage = new ActivityAdPage(CHSDKInstace.Context, new ActivityAdPage.Listener() {
			@Override
			public void onClose() {
				Toast.makeText(CHSDKInstace.Context, "继续游戏", Toast.LENGTH_LONG).show();
			}
		});
		
		// Both listeners are registered after BDGameSDK.init has been called in this same method.
		setSessionListener();
		setSwitchUserListener();
		
        System.out.println("NEW SDK Init@\ufffd?");
    }

    @Override
    public void sdkLogin()
    {
		/**
		 * 登录成功后获取uid（BDGameSDK.getLoginUid）和
		 * accessToken（BDGameSDK.getLoginAccessToken），其余结果以Toast提示。
		 */
		BDGameSDK.login(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				
				System.out.println("BaiDu login this resultCode is "+resultCode);
				
				
				switch (resultCode) {
				case 0:
					String UserID = BDGameSDK.getLoginUid();
					String Token = BDGameSDK.getLoginAccessToken();
					// The uid and token are read from BDGameSDK right after the success callback
					// and handed to the shared login flow.
					UserControl.Login(UserID, "", Token);
					break;
				// Result -20 is treated as a cancelled login and gets its own toast; every other
				// nonzero code falls to the generic failure toast.
				case -20: {
					Toast.makeText(CHSDKInstace.Context, "取消登录", Toast.LENGTH_LONG).show();
					break;
				}
				default:
					Toast.makeText(CHSDKInstace.Context, "登录失败", Toast.LENGTH_LONG).show();
					break;
				}
			}
		});
		
        System.out.println("NEW SDK Login@\ufffd?");
    }

    @Override
    public void sdkEnterGame(int Level)
    {
        System.out.println("NEW SDK EnterGame@\ufffd?");
    }

    @Override
    public void sdkUpLevel(int Level)
    {
        System.out.println("NEW SDK UpLevel@\ufffd?");
    }

    @Override
    public void sdkPay(String OutPayNo, int ProductID, String ProductName, int Money, int GMoney)
    {
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		
		payOrderInfo.setCooperatorOrderSerial(OutPayNo);//订单号
		payOrderInfo.setProductName(ProductName);
		// Money is multiplied by 100 into cents, so Money 6 becomes 600. Int overflow starts above
		// 21474836.
		payOrderInfo.setTotalPriceCent(Money*100);//费用
		payOrderInfo.setExtInfo("");//额外信息

		/**
		 * 调用支付
		 * 1.第一个参数支付订单信息
		 * 2.第二个参数透传参数
		 * 3.第三个参数回调接口
		 */
		BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
				String msg = "";
				switch (resultCode) {
				case 0:
					msg = "支付成功:" + resultDesc;
					break;
				case -31:
					msg = "\u652f\u4ed8\u5931\u8d25\ufffd?" + resultDesc;
					break;
				case -30:
					msg = "取消支付";
					break;
				case -32:
					msg = "\u8ba2\u5355\u5df2\u7ecf\u63d0\u4ea4\uff0c\u652f\u4ed8\u7ed3\u679c\u672a\ufffd?";
					break;
				default:
					break;
				}
				// For result codes not listed, msg stays empty and the toast still shows.
				Toast.makeText(CHSDKInstace.Context, msg, Toast.LENGTH_LONG).show();
			}
		});
        System.out.println("NEW SDK Pay Action@\ufffd?");
    }	



    @Override
    public void sdkLogout()
    {
		// The logout callback gets the current user's id and name before the process is killed,
		// because nothing after killProcess runs.
		UserControl.callBack.Logout(CHSDKInstace.uEntity.UserID,CHSDKInstace.uEntity.UserName);
        System.out.println("NEW SDK Logout@\ufffd?");
		int pid = android.os.Process.myPid(); 
		android.os.Process.killProcess(pid); 
    }

    @Override
    public void sdkPause()
    {
		mActivityAdPage.onPause();

    }
    @Override
    public void sdkStop()
    {
       
       mActivityAdPage.onStop();
       System.out.println("NEW SDK Stop@\ufffd?");
    }
    
    @Override
    public void sdkResume()
    {
		mActivityAdPage.onResume();
    }
    
    @Override
    public void sdkDestroy()
    {
		BDGameSDK.destroy();
		mActivityAdPage.onDestroy();

    }

	/**
	 * The context argument does not affect the result; only gEntity.isLandScape does.
	 */
	private BDGameSDKSetting.Orientation getOrientation(Context mContext) {

		return CHSDKInstace.gEntity.isLandScape ? BDGameSDKSetting.Orientation.LANDSCAPE : BDGameSDKSetting.Orientation.PORTRAIT;
	}
	
	//返回存储值
	public boolean getValue(Context context, String key) {
		// A missing key reads as false.
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE); 
		boolean value = settings.getBoolean(key, false);
		return value;
	}

	//存储值
	public void setValue(Context context, String key, boolean value) {
		// commit writes to disk synchronously before returning.
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public int getIntValue(Context context, String key, int defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE); 
		// defaultValue is returned when the key has never been stored.
		int value = settings.getInt(key, defaultValue);
		return value;
	}


	public void setIntValue(Context context, String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	private void setSwitchUserListener() {
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				/**
				 * 判断返回的错误码
				 *
				 * resultCode 返回码
				 * resultDesc 描述信息
				 * extraData 额外数据
				 *
				 */
				switch (resultCode) {
				// After switching account from the floating window, the new uid and token go
				// through the same UserControl.Login call as a normal login.
				case 0:
					//从悬浮球切换账号回来
					String  UserID = BDGameSDK.getLoginUid();
					String  Token = BDGameSDK.getLoginAccessToken();
					UserControl.Login(UserID, "", Token);
				default:
					break;
				}
			}
		});
	}
	
	private void setSessionListener() {
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {

				// When the session is invalid, sdkLogin runs again, and its success path logs the
				// user in afresh.
				if (resultCode == 0) {
					//会话失效，重新登录
							sdkLogin();
				}
			}
		});
	}
}
