/*
 * Checks the user's account screens under Robolectric against a StandInServer shared by the class,
 * with user 7 stored before each test. Each test opens a screen, checks the requests it sends on
 * opening, and waits for the adapter or bean the reply fills. It then follows a tap to the request
 * or screen that tap causes. Some tests clear the request log partway through, so the next get(0)
 * finds the request caused by the tap rather than the one sent on opening.
 */
package com.valnora.laifucun.actview;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.valnora.laifucun.Screens.clickRow;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The user's own account pages: daily red packets, received and sent welfare, wallet,
 * invitations, the promotion link and the newcomer shop.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("screens");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Before
    public void clearRequests() {
        server.requests.clear();
    }

    @Test
    public void theDailyRedPacketShowsTheAmountAndClaimsIt() throws Exception {
        // Kept as a controller so the test can destroy the activity when it is done.
        ActivityController<MapRedPacketActivity> controller = Robolectric.buildActivity(MapRedPacketActivity.class).setup();
        MapRedPacketActivity packet = controller.get();
        waitForRequest(server, "/app/xiaofei/index", 0);
        waitForRequest(server, "/app/shop_new/goods_list", 0);
        String goods = requests(server, "/app/shop_new/goods_list").get(0);
        // Opening also loads goods of type 12, first page.
        assertTrue(goods, goods.contains("type=12") && goods.contains("p=1"));
        StandInServer.idleUntil(() -> packet.adapter.getData().size() > 0 && packet.mapRedPacketInfoBean != null);
        // The amount is shown with two decimals.
        assertEquals("12.50", text(packet, R.id.tv_money));
        assertEquals("点击领取红包", text(packet, R.id.tv_lingqu));
        // tv_piao changes over time, so the test waits for the expected line instead of reading
        // the label once.
        StandInServer.idleUntil(() -> "张三领取了红包".equals(text(packet, R.id.tv_piao)));

        // Cleared so the index request after the claim is not mistaken for the one sent on
        // opening.
        server.requests.clear();
        packet.findViewById(R.id.tv_lingqu).performClick();
        // The claim button opens a dialog with its own tv_lingqu, and that second button sends the
        // claim.
        latestDialog().findViewById(R.id.tv_lingqu).performClick();
        waitForRequest(server, "/app/xiaofei/lingqu", 0);
        String claim = requests(server, "/app/xiaofei/lingqu").get(0);
        assertTrue(claim, claim.contains("type=1") && claim.contains("user_id=7"));
        // The claim is followed by a fresh look at the amount.
        waitForRequest(server, "/app/xiaofei/index", 0);
        controller.destroy();
    }

    @Test
    public void welfareOpensOnTheListTheCallerAskedForAndSwitchesItsBoard() throws Exception {
        // type "2" opens on the sent list: only hongbao_fa_list is requested, and
        // hongbao_shou_list not at all.
        MyRedPacketActivity sent = open(MyRedPacketActivity.class, intent(MyRedPacketActivity.class, "type", "2"));
        waitForRequest(server, "/app/laifu/hongbao_fa_list", 0);
        String request = requests(server, "/app/laifu/hongbao_fa_list").get(0);
        // The sent list first loads its type=1 board.
        assertTrue(request, request.contains("type=1"));
        assertTrue(requests(server, "/app/laifu/hongbao_shou_list").isEmpty());
        StandInServer.idleUntil(() -> sent.outAdapter.getData().size() > 0);

        server.requests.clear();
        // tv_juan switches the board, and the list is requested again from page 1 with type=2.
        sent.findViewById(R.id.tv_juan).performClick();
        waitForRequest(server, "/app/laifu/hongbao_fa_list", 0);
        request = requests(server, "/app/laifu/hongbao_fa_list").get(0);
        assertTrue(request, request.contains("type=2") && request.contains("p=1"));

        clickRow(sent.recyclerView_out, 0);
        Intent post = nextStarted(sent);
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        // The first row's post id 42 is passed to the post details as post_id.
        assertEquals("42", post.getStringExtra("post_id"));
    }

    @Test
    public void theWalletShowsTheMoneyAndRefusesToWithdrawNothing() throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        waitForRequest(server, "/app/user_laifu/my_money", 0);
        // myWalletBean being set shows the reply has been handled; yesterday's 1.20 and the total
        // 88.00 are shown with two decimals.
        StandInServer.idleUntil(() -> wallet.myWalletBean != null);
        assertEquals("1.20", text(wallet, R.id.tv_money_yesterday));
        assertEquals("88.00", text(wallet, R.id.tv_money_total));
        assertEquals(1, wallet.adapter.getData().size());

        wallet.findViewById(R.id.tv_tixian).performClick();
        // With nothing available, withdrawing only prompts and the screen stays open.
        assertEquals("您暂无可提现金额", toast());
        assertTrue(!wallet.isFinishing());
    }

    @Test
    public void withdrawingBeforeTheWalletArrivesSaysItIsMissing() throws Exception {
        // Built through resume without setup() and without waiting for any reply, so myWalletBean
        // is still unset when the tap comes and the missing-wallet prompt shows.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).create().start().resume().get();
        wallet.findViewById(R.id.tv_tixian).performClick();
        assertEquals("获取钱包信息失败", toast());
        assertTrue(!wallet.isFinishing());
    }

    @Test
    public void invitationsAndThePromotionLinkAreShown() throws Exception {
        MyInvitationListActivity invitations = open(MyInvitationListActivity.class, null);
        waitForRequest(server, "/app/user_laifu/subordinate", 0);
        String request = requests(server, "/app/user_laifu/subordinate").get(0);
        assertTrue(request, request.contains("p=1"));
        // At least two invitees are expected on the first page.
        StandInServer.idleUntil(() -> invitations.adapter.getData().size() >= 2);

        MyPromoteActivity promote = open(MyPromoteActivity.class, null);
        waitForRequest(server, "/app/user_laifu/promoting", 0);
        // The promotion text arrives after the reply, so the test waits until it begins with the
        // expected greeting.
        StandInServer.idleUntil(() -> text(promote, R.id.tv_content).startsWith("来福村邀请你"));
        promote.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the whole promotion text, greeting and link, on the clipboard.
        assertEquals("来福村邀请你 http://invite.example/7", cm.getText().toString());
    }

    @Test
    public void theNewcomerShopListsItsGoodsAndOpensThem() throws Exception {
        NewUserShopActivity shop = open(NewUserShopActivity.class, null);
        waitForRequest(server, "/app/shop_new/goods_list", 0);
        String request = requests(server, "/app/shop_new/goods_list").get(0);
        // The newcomer shop uses the same goods_list path as the red packet screen, but with type
        // 6 instead of 12.
        assertTrue(request, request.contains("type=6") && request.contains("p=1"));
        StandInServer.idleUntil(() -> shop.adapter.getData().size() > 0);

        clickRow(shop.recyclerView, 0);
        Intent goods = nextStarted(shop);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("501", goods.getStringExtra("goods_id"));
        // The goods id 501 and the shop type 6 are passed on as string extras.
        assertEquals("6", goods.getStringExtra("shop_type"));
    }
}
