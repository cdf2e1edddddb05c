// Stand-in for ByteDance's analytics SDK (com.bytedance.applog): logs under the tag AppLog what it would send.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLog
{
	private static long resumedAt;

	public static void init(Context context, InitConfig initConfig)
	{
		log("init " + initConfig.settings);
	}

	public static void onResume(Activity activity)
	{
		resumedAt = SystemClock.elapsedRealtime();
		log("resume " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity)
	{
		log("pause " + activity.getLocalClassName() + " after " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
	}

	public static void onEventV3(String event)
	{
		log(event);
	}

	public static void onEventV3(String event, JSONObject params)
	{
		log(event + " " + params);
	}

	// One event: the extra params with the names and values.
	static void report(String event, JSONObject extra, Object... namesAndValues)
	{
		try
		{
			JSONObject params = extra == null ? new JSONObject() : new JSONObject(extra.toString());
			for(int i = 0; i < namesAndValues.length; i += 2)
			{
				params.put((String) namesAndValues[i], namesAndValues[i + 1]);
			}
			onEventV3(event, params);
		}
		catch(JSONException e)
		{
			log(event + " dropped: " + e);
		}
	}

	private static void log(String message)
	{
		Log.i("AppLog", message);
	}
}
