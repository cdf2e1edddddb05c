/*
 * Static bridge between the host Activity and SDK modules. init stores the Activity that the other
 * calls dereference, so it must run first. One pending permission callback gets a matching result
 * once, and registered listeners get the pause and resume events the Activity forwards.
 */
package com.dravolin.mse;

import android.app.Activity;

import java.util.ArrayList;

public class MseSDKManager
{
	public interface RequirePermissionsCallback
	{
		void onResult(String[] permissions, int[] grantResults);
	}

	private static final int PERMISSIONS_REQUEST_CODE = 1;
	private static Activity activity;
	private static RequirePermissionsCallback permissionsCallback;
	private static final ArrayList<MseLifeCallback> lifeListeners = new ArrayList<MseLifeCallback>();

	public static void init(Activity act)
	{
		activity = act;
	}

	public static String getResStringChannel()
	{
		// The string is looked up by resource name. getIdentifier gives 0 if no string named
		// channel exists, and getString(0) then throws.
		return activity.getString(activity.getResources().getIdentifier("channel", "string", activity.getPackageName()));
	}

	public static void requestPermissions(ArrayList<String> permissions, RequirePermissionsCallback callback)
	{
		permissionsCallback = callback;
		activity.requestPermissions(permissions.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if(requestCode == PERMISSIONS_REQUEST_CODE && permissionsCallback != null)
		{
			permissionsCallback.onResult(permissions, grantResults);
			// Cleared so the callback fires once; a second request before the answer replaces it,
			// and the first callback never hears back.
			permissionsCallback = null;
		}
	}

	public static void addLifeEventListener(MseLifeCallback listener)
	{
		lifeListeners.add(listener);
	}

	public static void onPause()
	{
		for(MseLifeCallback listener : lifeListeners) listener.onPause();
	}

	public static void onResume()
	{
		for(MseLifeCallback listener : lifeListeners) listener.onResume();
	}
}
