/*
 * Tests how WXEntryActivity handles a WeChat SendAuth response. Each test opens LoginActivity
 * first, then builds the entry intent through the WeChat SDK's own MMessageActV2.send and opens
 * WXEntryActivity with it. Before each test the token-exchange address in URLConstant is pointed
 * at URL_BASE, and it is restored afterwards, so the exchange reaches StandInServer and is counted
 * per path. A granted response must produce a token request carrying the code, then a wx_login
 * request carrying the open id. A cancelled response must produce no token request.
 */
package com.valnora.laifucun.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.actview.LoginActivity;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.param;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat's answer to the login request: the entry screen hands the auth code to the waiting login
 * screen, which exchanges it (WeChat's token address here points at the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class WxEntryTest {
    private static StandInServer server;
    /**
     * Holds the real address, because URLConstant.URL_GET_WX_LOGIN is static and a changed value
     * would leak into later tests.
     */
    private String wechatTokenUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("device");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void pointWeChatAtTheStandIn() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        wechatTokenUrl = URLConstant.URL_GET_WX_LOGIN;
        // The path added here must match the /sns/oauth2/access_token path the tests count
        // requests under.
        URLConstant.URL_GET_WX_LOGIN = URLConstant.URL_BASE + "sns/oauth2/access_token";
    }

    @After
    public void restore() {
        URLConstant.URL_GET_WX_LOGIN = wechatTokenUrl;
    }

    /** The intent WeChat opens the entry screen with, built by the SDK's own sender. */
    private static Intent fromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // Writes the response's fields, such as errCode and code, into the bundle the entry screen
        // will read.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // Under Robolectric the start is recorded, not performed, so the next line gets back the
        // exact intent the SDK built.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aGrantedLoginHandsTheCodeToTheLoginScreenAndCloses() throws Exception {
        // The login screen is opened before the entry screen and stays open while the exchange is
        // awaited.
        open(LoginActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "WXCODE9";

        // Earlier tests may already have sent token requests to the shared server. Counting first
        // lets waitForRequest look only past this index.
        int before = requests(server, "/sns/oauth2/access_token").size();
        WXEntryActivity entry = open(WXEntryActivity.class, fromWeChat(resp));
        // The entry screen is already finishing straight after opening, before any exchange
        // request is seen.
        assertTrue(entry.isFinishing());
        String exchange = waitForRequest(server, "/sns/oauth2/access_token", before);
        assertEquals("WXCODE9", param(exchange, "code"));
        // OID1 is never supplied by the test, so it can only reach wx_login from the server's
        // answer to the token request.
        assertEquals("OID1", param(waitForRequest(server, "/app/user/wx_login", 0), "open_id"));
    }

    @Test
    public void aRefusedLoginOnlyClosesTheScreen() throws Exception {
        open(LoginActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;

        int before = requests(server, "/sns/oauth2/access_token").size();
        WXEntryActivity entry = open(WXEntryActivity.class, fromWeChat(resp));
        assertTrue(entry.isFinishing());
        // The fixed 200 ms wait and the main-looper idle give background and posted work time to
        // run. The count check therefore covers only this window.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(before, requests(server, "/sns/oauth2/access_token").size());
    }
}
