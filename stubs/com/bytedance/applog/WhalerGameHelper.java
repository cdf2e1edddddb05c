// Stand-in for ByteDance's analytics SDK (com.bytedance.applog).
package com.bytedance.applog;

import org.json.JSONObject;

public class WhalerGameHelper
{
	public enum Result
	{
		WIN, LOSE
	}

	public static void adButtonClick(String adPlacementType, String adImpressionId, String adType, JSONObject extra)
	{
		AppLog.report("ad_click", extra, "placement", adPlacementType, "impression", adImpressionId, "type", adType);
	}

	public static void adShow(String adPlacementType, String adType, String adImpressionId, JSONObject extra)
	{
		AppLog.report("ad_show", extra, "placement", adPlacementType, "type", adType, "impression", adImpressionId);
	}

	public static void adShowEnd(String adPlacementType, String adImpressionId, String adType, String result,
			JSONObject extra)
	{
		AppLog.report("ad_show_end", extra, "placement", adPlacementType, "impression", adImpressionId, "type", adType,
				"result", result);
	}

	public static void startPlay(String stageName, JSONObject extra)
	{
		AppLog.report("start_play", extra, "stage", stageName);
	}

	public static void endPlay(String stageName, Result result, int duration, JSONObject extra)
	{
		AppLog.report("end_play", extra, "stage", stageName, "result", result, "duration", duration);
	}

	public static void getCoins(String coinType, String method, int number, JSONObject extra)
	{
		AppLog.report("get_coins", extra, "coin", coinType, "method", method, "number", number);
	}

	public static void costCoins(String coinType, String reason, int number, JSONObject extra)
	{
		AppLog.report("cost_coins", extra, "coin", coinType, "reason", reason, "number", number);
	}

	public static void gameInitInfo(int level, String coinType, int currentCoins, JSONObject extra)
	{
		AppLog.report("init_info", extra, "level", level, "coin", coinType, "coins", currentCoins);
	}
}
