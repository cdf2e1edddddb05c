// Stand-in for ShareSDK's WeChat handler (cn.sharesdk.wechat.utils). WeChat can't run here: its request comes in
// the extras "wechat_request" ("get" or "show") and "wechat_ext_info"; without that info there is no message.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXMediaMessage msg = null;
        WXAppExtendObject obj = new WXAppExtendObject();
        obj.extInfo = getIntent().getStringExtra("wechat_ext_info");
        if (obj.extInfo != null) {
            msg = new WXMediaMessage();
            msg.mediaObject = obj;
        }
        String request = String.valueOf(getIntent().getStringExtra("wechat_request"));
        if (request.equals("get")) {
            onGetMessageFromWXReq(msg);
        } else if (request.equals("show")) {
            onShowMessageFromWXReq(msg);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
