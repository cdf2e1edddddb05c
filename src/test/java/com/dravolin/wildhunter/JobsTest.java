/*
 * Robolectric tests that drive MainActivity and WXEntryActivity and check what the AppLog stub
 * wrote to ShadowLog. launch builds a fresh MainActivity with a cleared log, and answer replies to
 * its last permission request. started does both with a grant, then clears the log so each test
 * compares only its own events. Expected strings use single quotes because sent swaps them in for
 * the JSON's double quotes.
 */
package com.dravolin.wildhunter;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dravolin.mse.rangers.RangersAppLog;
import com.dravolin.wildhunter.wxapi.WXEntryActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// RangersAppLog's static state lives on from test to test: the start, which needs it uninitialised, runs first.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest
{
	/**
	 * Shared by the helpers; every launch replaces it, so answer always targets the newest
	 * activity.
	 */
	private static ActivityController<MainActivity> controller;

	private static void launch()
	{
		ShadowLog.clear();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
	}

	private static String answer(int grantResult)
	{
		PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
		// Only one grant value is sent, matching the single requested permission whose name is
		// returned.
		controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {grantResult});
		return request.requestedPermissions[0];
	}

	private static void started()
	{
		launch();
		answer(PERMISSION_GRANTED);
		// Granting logs the init line, which is cleared here so later assertions see only the
		// test's own events.
		ShadowLog.clear();
	}

	private static WXEntryActivity wechatRequest(String kind, String extInfo)
	{
		Intent intent = new Intent().putExtra("wechat_request", kind).putExtra("wechat_ext_info", extInfo);
		return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
	}

	// AppLog's lines, with ' for "
	private static String sent()
	{
		StringBuilder lines = new StringBuilder();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog"))
		{
			lines.append(item.msg.replace('"', '\'')).append('\n');
		}
		return lines.toString();
	}

	@Test
	public void a_start()
	{
		launch();
		// Before the permission is answered no init has been logged, and this login leaves no line
		// either.
		RangersAppLog.trackLogin("guest", true);
		assertEquals("", sent());
		// Even a denied READ_PHONE_STATE leads to init, and init is the only line logged, so the
		// earlier login is not replayed.
		assertEquals(Manifest.permission.READ_PHONE_STATE, answer(PERMISSION_DENIED));
		assertEquals("init appId=YOUR_APP_ID channel=official uriConfig=0 enablePlay=true abEnable=true autoStart=true\n", sent());
	}

	@Test
	public void b_foregroundTime()
	{
		started();
		controller.pause().resume();
		// (?s) lets .* cross newlines, so other lines may sit between the timed pause line and the
		// final resume line.
		assertTrue(sent().matches("(?s)pause MainActivity after \\d+ ms\n.*resume MainActivity\n"));
	}

	@Test
	public void accountEvents()
	{
		started();
		RangersAppLog.trackRegister("phone", false);
		RangersAppLog.trackLogin("qq", true);
		assertEquals("register {'method':'phone','success':false}\nlogin {'method':'qq','success':true}\n", sent());
	}

	@Test
	public void purchaseEvent()
	{
		started();
		RangersAppLog.trackPurchase("gem", "pack", "g1", 2, "card", "CNY", true, 600);
		assertEquals("purchase {'type':'gem','name':'pack','id':'g1','count':2,'pay':'card','currency':'CNY',"
				+ "'success':true,'fee':600}\n", sent());
	}

	@Test
	public void adEvents()
	{
		started();
		RangersAppLog.trackAdClick("p", "i", "t");
		RangersAppLog.trackAdShow("p", "t", "i");
		RangersAppLog.trackAdShowEnd("p", "i", "t", "skip");
		// Prefix shared by ad_click and ad_show_end, whose fields run placement, impression, type;
		// ad_show takes type before impression.
		String ad = "{'placement':'p','impression':'i','type':'t'";
		assertEquals("ad_click " + ad + "}\nad_show {'placement':'p','type':'t','impression':'i'}\nad_show_end " + ad
				+ ",'result':'skip'}\n", sent());
	}

	@Test
	public void stageEndReportsOnlyKnownResults()
	{
		started();
		RangersAppLog.trackStageStart("s");
		// Of the three results only win is sent, upper-cased to WIN; draw and null produce no
		// end_play line.
		RangersAppLog.trackStageEnd("s", "win", 30);
		RangersAppLog.trackStageEnd("s", "draw", 32);
		RangersAppLog.trackStageEnd("s", null, 33);
		assertEquals("start_play {'stage':'s'}\nend_play {'stage':'s','result':'WIN','duration':30}\n", sent());
	}

	@Test
	public void coinAndPlayerEvents()
	{
		started();
		RangersAppLog.trackGetCoins("gold", "quest", 50);
		RangersAppLog.trackCostCoins("gold", "shop", 20);
		RangersAppLog.trackInitPlayerInfo(3, "gold", 30);
		assertEquals("get_coins {'coin':'gold','method':'quest','number':50}\ncost_coins {'coin':'gold','reason':'shop',"
				+ "'number':20}\ninit_info {'level':3,'coin':'gold','coins':30}\n", sent());
	}

	@Test
	public void customEventSendsOnlyJsonObjects()
	{
		started();
		// Single-quoted params still parse as a JSON object. An empty string sends the bare event
		// name, and a JSON array sends nothing.
		RangersAppLog.trackEvent("boss", "{'hp':9}");
		RangersAppLog.trackEvent("boss", "");
		RangersAppLog.trackEvent("boss", "[9]");
		assertEquals("boss {'hp':9}\nboss\n", sent());
	}

	@Test
	public void wechatGetRequestStartsTheLauncher()
	{
		// Without ext info the stub passes a null message and nothing is started. With it, the
		// handler starts MainActivity.
		assertNull(shadowOf(wechatRequest("get", null)).getNextStartedActivity());
		Intent started = shadowOf(wechatRequest("get", "level=3")).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void wechatShowRequestToastsTheExtInfo()
	{
		// A show request with no ext info shows no toast; with ext info, that text becomes the
		// toast.
		wechatRequest("show", null);
		assertEquals(0, ShadowToast.shownToastCount());
		wechatRequest("show", "level=3");
		assertEquals("level=3", ShadowToast.getTextOfLatestToast());
	}
}
