// Stand-in for ByteDance's analytics SDK (com.bytedance.applog).
package com.bytedance.applog;

public class GameReportHelper
{
	public static void onEventRegister(String method, boolean isSuccess)
	{
		AppLog.report("register", null, "method", method, "success", isSuccess);
	}

	public static void onEventLogin(String method, boolean isSuccess)
	{
		AppLog.report("login", null, "method", method, "success", isSuccess);
	}

	public static void onEventPurchase(String goodsType, String goodsName, String goodsId, int count, String payType,
			String currencyType, boolean isSuccess, int totalFee)
	{
		AppLog.report("purchase", null, "type", goodsType, "name", goodsName, "id", goodsId, "count", count,
				"pay", payType, "currency", currencyType, "success", isSuccess, "fee", totalFee);
	}
}
