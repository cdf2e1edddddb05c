/*
 * Routes game analytics events to the AppLog SDK. Startup begins with a phone-state permission
 * request. Its callback, whatever the result, initializes AppLog with the resource channel and
 * forwards pause and resume to the SDK through the MSE lifecycle listener. The saved activity and
 * the isInit flag are static state shared by every method. Each track method returns without doing
 * anything until initialization finishes, then posts its SDK call to the UI thread.
 * initOnActivityCreate must therefore run first, and events sent before the permission callback
 * fires are dropped.
 */
package com.dravolin.mse.rangers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.WhalerGameHelper;
import com.dravolin.mse.MseLifeCallback;
import com.dravolin.mse.MseSDKManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RangersAppLog
{
	private static final String TAG = "RangersAppLog";
	private static final String appId = "YOUR_APP_ID";
	private static boolean isInit = false;
	private static boolean isDebug = false;
	private static Activity activity;
	
	/**
	 * Returns the channel resource string, or "Default" when it is empty, so InitConfig gets a
	 * non-empty channel.
	 */
	private static String GetChannel()
	{
		String channel = MseSDKManager.getResStringChannel();
		if(channel.isEmpty())
		{
			channel = "Default";
		}
		return channel;
	}

	/**
	 * Saves the activity for later SDK calls and UI-thread posting, and leaves the actual SDK
	 * setup until the permission request answers.
	 */
	public static void initOnActivityCreate(Activity act)
	{
		activity = act;

		ArrayList<String> permissions = new ArrayList<String>();
		permissions.add(Manifest.permission.READ_PHONE_STATE);

		MseSDKManager.RequirePermissionsCallback callback = new MseSDKManager.RequirePermissionsCallback()
		{
			@Override
			public void onResult(String[] permissions, int[] grantResults)
			{
				// grantResults is ignored, so the SDK initializes whether or not the permission
				// was granted.
				initInternal();
			}
		};

		MseSDKManager.requestPermissions(permissions, callback);
	}
	private static void initInternal() {
		InitConfig config = new InitConfig(appId, GetChannel());
		config.setUriConfig(0);
		// isDebug is only ever false in this class, so the logger is not attached.
		if (isDebug) {
			config.setLogger((s, throwable) -> Log.d(TAG, s, throwable));
		}
		config.setEnablePlay(true);

		config.setAbEnable(true);

		config.setAutoStart(true);
		
		AppLog.init(activity, config);

		// Only onResume and onPause forward to AppLog; the other overrides stay empty because the
		// interface requires them.
		MseSDKManager.addLifeEventListener(new MseLifeCallback()
		{
			@Override
			public void onUnityStart()
			{
			}

			@Override
			public void onStop()
			{
			}

			@Override
			public void onStart()
			{
			}

			@Override
			public void onSaveInstanceState(Bundle outState)
			{
			}

			@Override
			public void onResume()
			{
				RangersAppLog.onResume();
			}

			@Override
			public void onRestart()
			{
			}

			@Override
			public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
			{
			}

			@Override
			public void onPause()
			{
				RangersAppLog.onPause();
			}

			@Override
			public void onNewIntent(Intent intent)
			{
			}

			@Override
			public void onDestroy()
			{
			}

			@Override
			public void onConfigurationChanged(Configuration newConfig)
			{
			}

			@Override
			public void onBackpressed()
			{
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data)
			{
			}

			@Override
			public void onWindowFocusChanged(boolean hasFocus) {
			}

			@Override
			public void onTerminateApplication() {
			}
		});


		// Set last, so tracking calls stay no-ops until AppLog.init has run and the lifecycle
		// listener is registered.
		isInit = true;
	}

	private static void onPause()
	{
		AppLog.onPause(activity);
	}

	private static void onResume()
	{
		AppLog.onResume(activity);
	}

	public static void trackRegister(final String method, final boolean isSuccess) {
		// Returns before initialization instead of queueing, so the event is lost.
		if(!isInit) return;

		// The SDK call is posted to the UI thread of the saved activity instead of running on the
		// caller's thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameReportHelper.onEventRegister(method, isSuccess);
			}
		});
	}

	public static void trackLogin(final String method, final boolean isSuccess) {
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameReportHelper.onEventLogin(method, isSuccess);
			}
		});
	}

	// 上传购买数据
	public static void trackPurchase(final String goodsType, final String goodsName,
									 final String goodsId, final int count, final String payType,
									 final String currencyType, final boolean isSuccess, final int totalFee){
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GameReportHelper.onEventPurchase(goodsType, goodsName, goodsId, count, payType,
						currencyType, isSuccess, totalFee);
			}
		});

	}

	// 记录点击广告
	public static void trackAdClick(final String adPlacementType, final String adImpressionId,
									final String adType){
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The trailing null means no extra parameters are sent; the ad and stage helpers
				// below do the same.
				WhalerGameHelper.adButtonClick(adPlacementType, adImpressionId, adType, null);
			}
		});

	}


	// 上报真正展示
	public static void trackAdShow(final String adPlacementType, final String adType,
								   final String adImpressionId){
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WhalerGameHelper.adShow(adPlacementType, adType, adImpressionId, null);
			}
		});

	}

	// 展示结束
	public static void trackAdShowEnd(final String adPlacementType, final String adImpressionId,
									   final String adType, final String showAdResult){
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WhalerGameHelper.adShowEnd(adPlacementType, adImpressionId, adType, showAdResult, null);
			}
		});

	}

	// 关卡开始
	public static void trackStageStart(final String stageName)
	{
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WhalerGameHelper.startPlay(stageName, null);
			}
		});

	}

	// 关卡结束
	public static void trackStageEnd(final String stageName, final String result, final int duration)
	{
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try
				{
					// The result text is uppercased and looked up by name in the Result enum, so
					// "fail" is looked up as "FAIL". A name with no matching constant throws, and
					// the catch below prints the trace and skips the event.
					WhalerGameHelper.endPlay(stageName, WhalerGameHelper.Result.valueOf(result.toUpperCase()), duration, null);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		});

	}


	// 上报获取货币
	public static void trackGetCoins(final String coinType, final String getMethod, int number){
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// number is not declared final but is never reassigned, so the anonymous Runnable
				// can capture it.
				WhalerGameHelper.getCoins(coinType, getMethod, number, null);
			}
		});

	}

	// 上报消耗货币
	public static void trackCostCoins(final String coinType, final String reason, int number){
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WhalerGameHelper.costCoins(coinType, reason, number, null);
			}
		});

	}


	// 游戏初始化信息
	public static void trackInitPlayerInfo(int level, String coinType, int currentCoins){
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// level, coinType and currentCoins are reported as the player's starting state.
				WhalerGameHelper.gameInitInfo(level, coinType, currentCoins, null);
			}
		});

	}
	 // 自定义事件
	public static void trackEvent(final String eventName, final String json)
	{
		if(!isInit) return;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An empty json string sends the event without properties. Otherwise the string is
				// parsed into a JSONObject, and malformed JSON only prints a stack trace, so
				// nothing is sent.
				if(json.isEmpty())
				{
					AppLog.onEventV3(eventName);
				}
				else
				{
					try{
						JSONObject data = new JSONObject(json);
						AppLog.onEventV3(eventName, data);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});

	}
}
