/*
 * Registers the app key with the given SDK handle once, at construction, then wraps text in a text
 * object, a message and a request aimed at the session scene, and sends it.
 */
package com.syrotro.share;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares through the WeChat open SDK; only text is supported, sent to a chat the user picks.
 */
public class WechatShareManager {
    private final IWXAPI api;

    public WechatShareManager(Context context, String appKey, IWXAPI api) {
        this.api = api;
        this.api.registerApp(appKey);
    }

    public boolean ShareText(String text) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in milliseconds keeps the requests' transactions apart; two sent in the same
        // millisecond would share one.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
