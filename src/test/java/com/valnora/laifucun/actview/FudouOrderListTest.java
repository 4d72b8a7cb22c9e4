/*
 * Loads FudouOrderListActivity against the "orders" StandInServer and checks its first request, a
 * receipt confirmation followed by a reload, opening an order's details, and a tab switch. Each
 * step waits on the server's recorded requests or on the shown text, not on the activity's state.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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
import org.robolectric.shadows.ShadowDialog;

import static com.valnora.laifucun.Screens.ancestor;
import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.firstSince;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fudou (福豆) order list: its tabs, receipt confirmation and the way to an order's details,
 * through FudouOrderListVM, its model and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FudouOrderListTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("orders");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void theListShowsItsOrdersConfirmsAReceiptAndSwitchesTabs() throws Exception {
        // The count is taken before the activity is built, so firstSince picks the list's own
        // first request.
        int from = server.requests.size();
        Activity list = Robolectric.buildActivity(FudouOrderListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "确认收货"));
        String first = firstSince(server, "/app/Integral_shop/order_list", from);
        // The first load covers every status (audit=-1) from page 1 for user 7.
        assertTrue(first, first.contains("uid=7") && first.contains("audit=-1") && first.contains("p=1"));
        // The amount paid shows beans and cash together.
        assertTrue(shows(root, "实际支付：200福豆+5元"));
        assertTrue(shows(root, "已完成"));

        // Confirming a receipt sends order_end for order E1 and then reloads the list, which shows
        // up as a request past this count.
        int loads = requests(server, "/app/Integral_shop/order_list").size();
        findText(root, "确认收货").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        StandInServer.idleUntil(() -> requests(server, "/app/Integral_shop/order_list").size() > loads);
        String sure = last(server, "/app/integral_shop/order_end");
        assertTrue(sure, sure.contains("order_id=E1") && sure.contains("user_id=7"));

        StandInServer.idleUntil(() -> shows(root, "订单ID:E2"));
        // The click goes to the enclosing item_body, which opens the details screen with order_id
        // E2.
        ancestor(findText(root, "订单ID:E2"), R.id.item_body).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(FudouOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("E2", details.getStringExtra("order_id"));

        // The ll_6 tab reloads the list with audit=10.
        list.findViewById(R.id.ll_6).performClick();
        StandInServer.idleUntil(() -> last(server, "/app/Integral_shop/order_list").contains("audit=10"));
    }
}
