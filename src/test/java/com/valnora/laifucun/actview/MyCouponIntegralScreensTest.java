/*
 * Robolectric checks of the coupon and bean-point screens. Each test opens an activity, waits
 * until StandInServer records the expected path, asserts the query that request carried, then
 * idles until the screen's adapter or bean is filled before clicking further. Navigation is
 * checked through the intent the activity started next, without running the new screen. One server
 * serves the whole class, and the user_id stored before each test is the value later requests are
 * expected to carry.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valnora.laifucun.Screens.clickRow;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Coupons (卡劵, 优惠券 history) and the bean points (福豆): balance, daily sign-in, details.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponIntegralScreensTest {
    /**
     * One server serves every test in the class. Its request log is cleared before each test, so
     * index 0 refers to the current test's first call to a path.
     */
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
        // The sign-in test expects this value back as user_id=7 in its request.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Before
    public void clearRequests() {
        server.requests.clear();
    }

    @Test
    public void couponHistoryLoadsEachTabFromItsFirstPage() throws Exception {
        // A null intent opens the history on its default tab, which the first request shows as
        // type=0, page 1.
        MyCouponCollectionHistoryListctivity history = open(MyCouponCollectionHistoryListctivity.class, null);
        waitForRequest(server, "/app/coupon/old_coupon_list", 0);
        String request = requests(server, "/app/coupon/old_coupon_list").get(0);
        assertTrue(request, request.contains("type=0") && request.contains("pn=1"));
        // Waits for the response to be bound before checking that the empty-state view is hidden.
        StandInServer.idleUntil(() -> history.adapter.getData().size() > 0);
        assertEquals(View.GONE, history.findViewById(R.id.tv_nodata).getVisibility());

        // Cleared so that index 0 below is the request caused by the tab switch, not by the first
        // load.
        server.requests.clear();
        // The third tab reloads from pn=1 with type=2.
        history.findViewById(R.id.ll_body2).performClick();
        waitForRequest(server, "/app/coupon/old_coupon_list", 0);
        request = requests(server, "/app/coupon/old_coupon_list").get(0);
        assertTrue(request, request.contains("type=2") && request.contains("pn=1"));

        // Only an unused coupon (the first tab) leads to the shop.
        history.findViewById(R.id.ll_body0).performClick();
        clickRow(history.recyclerView, 0);
        assertEquals(OptShopActivity.class.getName(), nextStarted(history).getComponent().getClassName());
    }

    @Test
    public void aCouponForOneGoodsOpensThoseGoods() throws Exception {
        // The coupon list is grouped by shop, and each row holds its own inner RecyclerView of
        // goods.
        MyCouponCollectionListActivity coupons = open(MyCouponCollectionListActivity.class, null);
        waitForRequest(server, "/app/coupon/coupon_list", 0);
        String request = requests(server, "/app/coupon/coupon_list").get(0);
        assertTrue(request, request.contains("pn=1"));
        StandInServer.idleUntil(() -> coupons.adapter.getData().size() > 0);

        RecyclerView shops = coupons.recyclerView;
        // A RecyclerView has no child views until it is measured and laid out, so a fixed
        // 1080×4000 pass is forced to make getChildAt(0) non-null.
        shops.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        shops.layout(0, 0, 1080, 4000);
        // This is the first shop row's inner list; its first item is expected to be the coupon for
        // goods 501.
        RecyclerView inShop = shops.getChildAt(0).findViewById(R.id.recyclerView);
        inShop.getChildAt(0).findViewById(R.id.item_body).performClick();
        Intent goods = nextStarted(coupons);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("501", goods.getStringExtra("goods_id"));
        // Opening the goods also closes the coupon list.
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void theBalanceLeadsToTheSignInWithTodaysReward() throws Exception {
        MyIntegralListActivity points = open(MyIntegralListActivity.class, null);
        waitForRequest(server, "/app/user_laifu/my_integral", 0);
        // myIntegralListBean is set once the response is parsed, and until then tv_integral has
        // nothing to compare.
        StandInServer.idleUntil(() -> points.myIntegralListBean != null);
        assertEquals("120", text(points, R.id.tv_integral));

        points.findViewById(R.id.tv_sign).performClick();
        Intent sign = nextStarted(points);
        assertEquals(MyIntegralSignActivity.class.getName(), sign.getComponent().getClassName());
        // The extras carry today's state from the balance response: not yet signed ("0") and a
        // reward of 5.
        assertEquals("0", sign.getStringExtra("is_sign"));
        assertEquals("5", sign.getStringExtra("integral"));

        // Only the unfinished sign-in row opens it too.
        clickRow(points.recyclerView, 1);
        // nextStarted returns null here, which shows that row 1 started nothing.
        assertEquals(null, nextStarted(points));
        clickRow(points.recyclerView, 0);
        assertEquals(MyIntegralSignActivity.class.getName(), nextStarted(points).getComponent().getClassName());
    }

    @Test
    public void signingInOnceShowsTheRewardAndSendsNoMore() throws Exception {
        // Opened directly with the extras the balance screen passes, so no balance request is
        // involved.
        MyIntegralSignActivity sign = open(MyIntegralSignActivity.class,
                intent(MyIntegralSignActivity.class, "is_sign", "0", "integral", "5"));
        // The reward extra "5" is shown with the 积分 suffix.
        assertEquals("5积分", text(sign, R.id.tv_integral));
        sign.findViewById(R.id.tv_sign).performClick();
        waitForRequest(server, "/app/sign/signed", 0);
        String request = requests(server, "/app/sign/signed").get(0);
        assertTrue(request, request.contains("user_id=7"));
        // The reward dialog appears only after the sign-in response, so the test idles until it is
        // showing.
        StandInServer.idleUntil(() -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("5", ((TextView) latestDialog().findViewById(R.id.tv_integral)).getText().toString());

        server.requests.clear();
        sign.findViewById(R.id.tv_sign).performClick();
        // No request is expected, so there is nothing to wait for. A fixed pause gives any stray
        // call time to reach the server before the test asserts that none arrived.
        Thread.sleep(300);
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void pointDetailsShowTotalsAndFilterByKind() throws Exception {
        // The default filter is in_out=0, all kinds, starting from page 1.
        MyIntegralDetailsListActivity details = open(MyIntegralDetailsListActivity.class, null);
        waitForRequest(server, "/app/users/user_integral_logs", 0);
        String request = requests(server, "/app/users/user_integral_logs").get(0);
        assertTrue(request, request.contains("in_out=0") && request.contains("pn=1"));
        StandInServer.idleUntil(() -> text(details, R.id.tv_des).length() > 0);
        // The totals line is built from the response's income and spending sums, 30 and 10 here.
        assertEquals("总收获：30,总消耗：10", text(details, R.id.tv_des));

        server.requests.clear();
        details.findViewById(R.id.tv_type).performClick();
        // Choosing the third option of the kind picker relabels tv_type and reloads with in_out=2
        // from page 1.
        latestDialog().findViewById(R.id.tv_body3).performClick();
        assertEquals("福豆消耗", text(details, R.id.tv_type));
        waitForRequest(server, "/app/users/user_integral_logs", 0);
        request = requests(server, "/app/users/user_integral_logs").get(0);
        assertTrue(request, request.contains("in_out=2") && request.contains("pn=1"));
    }
}
