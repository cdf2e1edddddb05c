// Stand-in for ByteDance's analytics SDK (com.bytedance.applog).
package com.bytedance.applog;

/**
 * Setters only extend the logged text; real ones configure the SDK.
 */
public class InitConfig
{
	String settings;

	public InitConfig(String appId, String channel)
	{
		settings = "appId=" + appId + " channel=" + channel;
	}

	public void setUriConfig(int uriConfig)
	{
		settings += " uriConfig=" + uriConfig;
	}

	public void setLogger(ILogger logger)
	{
		// The stand-in logs through android.util.Log alone.
	}

	public void setEnablePlay(boolean enablePlay)
	{
		settings += " enablePlay=" + enablePlay;
	}

	public void setAbEnable(boolean abEnable)
	{
		settings += " abEnable=" + abEnable;
	}

	public void setAutoStart(boolean autoStart)
	{
		settings += " autoStart=" + autoStart;
	}
}
