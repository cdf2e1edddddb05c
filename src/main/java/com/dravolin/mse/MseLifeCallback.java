/*
 * Lifecycle events that an SDK module can receive from the host. MseSDKManager keeps registered
 * implementations in a list, and the shown code only ever calls onPause and onResume on them.
 */
package com.dravolin.mse;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface MseLifeCallback
{
	void onUnityStart();
	void onStop();
	void onStart();
	void onSaveInstanceState(Bundle outState);
	void onResume();
	void onRestart();
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	void onPause();
	void onNewIntent(Intent intent);
	void onDestroy();
	void onConfigurationChanged(Configuration newConfig);
	void onBackpressed();
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onWindowFocusChanged(boolean hasFocus);
	void onTerminateApplication();
}
