// Stand-in for ByteDance's analytics SDK (com.bytedance.applog).
package com.bytedance.applog;

public interface ILogger
{
	void log(String message, Throwable throwable);
}
