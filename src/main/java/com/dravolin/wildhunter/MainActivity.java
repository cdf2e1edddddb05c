/*
 * Forwards the launcher's lifecycle to the SDK layer. onCreate registers the activity with
 * MseSDKManager before RangersAppLog starts. After that, resume, pause and permission results go
 * to the manager, which relays them to its listeners and its pending permission callback.
 */
package com.dravolin.wildhunter;

import android.app.Activity;
import android.os.Bundle;

import com.dravolin.mse.MseSDKManager;
import com.dravolin.mse.rangers.RangersAppLog;

// The launcher; on the phone the Unity player, a host that is not rebuilt, draws the game in it.
public class MainActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MseSDKManager.init(this);
		RangersAppLog.initOnActivityCreate(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MseSDKManager.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MseSDKManager.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		MseSDKManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
