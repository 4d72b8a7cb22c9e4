package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valnora.laifucun.Rev3Screens.awaitRequest;
import static com.valnora.laifucun.Rev3Screens.clickRow;
import static com.valnora.laifucun.Rev3Screens.extras;
import static com.valnora.laifucun.Rev3Screens.last;
import static com.valnora.laifucun.Rev3Screens.latestDialog;
import static com.valnora.laifucun.Rev3Screens.nextStarted;
import static com.valnora.laifucun.Rev3Screens.open;
import static com.valnora.laifucun.Rev3Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
        server = new StandInServer("rev3_screens");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void clearRequests() {
        server.requests.clear();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theDailyRedPacketShowsTheAmountAndClaimsIt() throws Exception {
        MapRedPacketActivity packet = open(MapRedPacketActivity.class, null);
        awaitRequest(server, "app/xiaofei/index");
        String goods = awaitRequest(server, "app/shop_new/goods_list");
        assertTrue(goods, goods.contains("type=12") && goods.contains("p=1"));
        StandInServer.idleUntil(() -> packet.adapter.getData().size() > 0 && packet.mapRedPacketInfoBean != null);
        assertEquals("12.50", text(packet, R.id.tv_money));
        assertEquals("点击领取红包", text(packet, R.id.tv_lingqu));
        StandInServer.idleUntil(() -> "张三领取了红包".equals(text(packet, R.id.tv_piao)));

        server.requests.clear();
        packet.findViewById(R.id.tv_lingqu).performClick();
        latestDialog().findViewById(R.id.tv_lingqu).performClick();
        String claim = awaitRequest(server, "app/xiaofei/lingqu");
        assertTrue(claim, claim.contains("type=1") && claim.contains("user_id=7"));
        // The claim is followed by a fresh look at the amount.
        awaitRequest(server, "app/xiaofei/index");
    }

    @Test
    public void welfareOpensOnTheListTheCallerAskedForAndSwitchesItsBoard() throws Exception {
        MyRedPacketActivity sent = open(MyRedPacketActivity.class, extras("type", "2"));
        String request = awaitRequest(server, "app/laifu/hongbao_fa_list");
        assertTrue(request, request.contains("type=1"));
        assertNull(last(server, "app/laifu/hongbao_shou_list"));
        StandInServer.idleUntil(() -> sent.outAdapter.getData().size() > 0);

        server.requests.clear();
        sent.findViewById(R.id.tv_juan).performClick();
        request = awaitRequest(server, "app/laifu/hongbao_fa_list");
        assertTrue(request, request.contains("type=2") && request.contains("p=1"));

        clickRow(sent.recyclerView_out, 0);
        Intent post = nextStarted(sent);
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("42", post.getStringExtra("post_id"));
    }

    @Test
    public void theWalletShowsTheMoneyAndRefusesToWithdrawNothing() throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        awaitRequest(server, "app/user_laifu/my_money");
        StandInServer.idleUntil(() -> wallet.myWalletBean != null);
        assertEquals("1.20", text(wallet, R.id.tv_money_yesterday));
        assertEquals("88.00", text(wallet, R.id.tv_money_total));
        assertEquals(1, wallet.adapter.getData().size());

        wallet.findViewById(R.id.tv_tixian).performClick();
        assertEquals("您暂无可提现金额", toast());
        assertTrue(!wallet.isFinishing());
    }

    @Test
    public void invitationsAndThePromotionLinkAreShown() throws Exception {
        MyInvitationListActivity invitations = open(MyInvitationListActivity.class, null);
        String request = awaitRequest(server, "app/user_laifu/subordinate");
        assertTrue(request, request.contains("p=1"));
        StandInServer.idleUntil(() -> invitations.adapter.getData().size() >= 2);

        MyPromoteActivity promote = open(MyPromoteActivity.class, null);
        awaitRequest(server, "app/user_laifu/promoting");
        StandInServer.idleUntil(() -> text(promote, R.id.tv_content).startsWith("来福村邀请你"));
        promote.findViewById(R.id.tv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("来福村邀请你 http://invite.example/7", cm.getText().toString());
    }

    @Test
    public void theNewcomerShopListsItsGoodsAndOpensThem() throws Exception {
        NewUserShopActivity shop = open(NewUserShopActivity.class, null);
        String request = awaitRequest(server, "app/shop_new/goods_list");
        assertTrue(request, request.contains("type=6") && request.contains("p=1"));
        StandInServer.idleUntil(() -> shop.adapter.getData().size() > 0);

        clickRow(shop.recyclerView, 0);
        Intent goods = nextStarted(shop);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("501", goods.getStringExtra("goods_id"));
        assertEquals("6", goods.getStringExtra("shop_type"));
    }
}
