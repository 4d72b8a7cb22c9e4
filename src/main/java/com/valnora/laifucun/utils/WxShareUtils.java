/*
 * Shares to WeChat through its Open SDK, either a web page or a mini program card, to a chat or to
 * Moments. Both methods follow the same steps: trim the description, create an IWXAPI for the
 * given app id, and stop with a toast if WeChat is not installed. They then wrap the share object
 * in a WXMediaMessage with title, description and thumbnail, and send a SendMessageToWX request
 * whose scene follows the type argument.
 */
package com.valnora.laifucun.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    public static final int TYPE_FRIEND = 1; //分享到微信好友，
    public static final int TYPE_CIR = 2; //分享到朋友圈

    /**
     * 微信web分享
     *
     * @param context
     * @param webUrl      分享链接
     * @param content     描述信息
     * @param bitmap      分享的图片
     * @param type        分享类型    好友/朋友圈
     */
    public static void shareWeb(Context context,String appId, String webUrl, String title, String content, Bitmap bitmap, int type) {

        // Descriptions over 100 characters are cut to the first 100, so 150 characters become 100;
        // null or empty content passes through unchanged.
        if (!TextUtils.isEmpty(content) && content.length() > 100) {
            content = content.substring(0, 100);
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

        // Without WeChat installed nothing is sent, and the user only sees a toast.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context, "您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description=content;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "zxclass";
        req.message = msg;
        // Only TYPE_FRIEND and TYPE_CIR set a scene; any other type leaves the request's default
        // scene.
        if (type == TYPE_FRIEND)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        if (type == TYPE_CIR)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);

    }
    /**
     * 微信小程序分享
     *
     * @param context
     * @param webUrl      分享链接
     * @param content     描述信息
     * @param bitmap      分享的图片
     * @param type        分享类型    好友/朋友圈
     * @param xName       小程序原始id
     * @param pName       小程序页面路径
     */
    public static void shareWebXiaochengxu(Context context, String appId, String webUrl, String title, String content, Bitmap bitmap, int type, String xName, String pName) {

        if (!TextUtils.isEmpty(content) && content.length() > 100) {
            content = content.substring(0, 100);
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context, "您还没有安装微信");
            return;
        }

        // The mini program target is given by its original id in userName and its page path in
        // path, with webpageUrl also set on the same object.
        WXMiniProgramObject webpage = new WXMiniProgramObject();
        webpage.webpageUrl = webUrl;
        webpage.userName = xName;
        webpage.path = pName;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description=content;
        msg.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "zxclass";
        req.message = msg;
        // Same scene rule as shareWeb.
        if (type == TYPE_FRIEND)
            req.scene = SendMessageToWX.Req.WXSceneSession;
        if (type == TYPE_CIR)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);

    }



}
