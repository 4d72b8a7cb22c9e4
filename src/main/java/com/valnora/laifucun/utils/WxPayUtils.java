package com.valnora.laifucun.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valnora.laifucun.bean.ReleaseInforMationPayBean;

/**
 * Hands a prepay order from the pay_log answer to WeChat. The payment's outcome comes back through
 * WeChat, not through this call.
 */
public class WxPayUtils {

    public static void pay(Context context, ReleaseInforMationPayBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, data.getAppid());
        // Same rule as the WeChat shares: without WeChat a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(context, "您还没有安装微信");
            return;
        }
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }
}
