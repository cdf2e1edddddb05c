// Stand-in for ShareSDK's WeChat handler (cn.sharesdk.wechat.utils).
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
