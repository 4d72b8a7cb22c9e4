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

import static com.valnora.laifucun.Screens.after;
import static com.valnora.laifucun.Screens.ancestor;
import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.layoutTall;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wholesale area (批发专区) and its order list, through their VMs, models and the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WholesaleTest {
    /**
     * Started once for the class and closed after its last test.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("wholesale");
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
    public void theShopListsWholesaleGoodsAndOpensAGoodOrTheOrders() throws Exception {
        Activity shop = Robolectric.buildActivity(WholesaleShopActivity.class).setup().get();
        View root = shop.getWindow().getDecorView();
        // Layout is repeated on every poll so that rows bound after the load come into the view
        // tree where findText can reach them.
        StandInServer.idleUntil(() -> {
            layoutTall(root);
            return findText(root, "批发大米") != null;
        });
        // The first goods request is for type 7, page 1, and user 7.
        String request = requests(server, "/app/shop_new/goods_list").get(0);
        assertTrue(request, request.contains("type=7") && request.contains("p=1") && request.contains("user_id=7"));

        // A goods row starts the details screen with goods 31 and shopType 7.
        row(findText(root, "批发大米")).performClick();
        Intent good = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("31", good.getStringExtra("goods_id"));
        assertEquals("7", good.getStringExtra("shopType"));

        // The right title action opens the order list with state -1.
        shop.findViewById(R.id.text_right).performClick();
        Intent orders = shadowOf(shop).getNextStartedActivity();
        assertEquals(WholesaleOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("-1", orders.getStringExtra("state"));
    }

    @Test
    public void theOrderListLoadsItsTabAndConfirmsAReceiptThenReloads() throws Exception {
        // Built with state -1, as the shop passes it; the list sends that value as status.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WholesaleOrderListActivity.class)
                .putExtra("state", "-1");
        Activity list = Robolectric.buildActivity(WholesaleOrderListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        StandInServer.idleUntil(() -> {
            layoutTall(root);
            return findText(root, "确认收货") != null;
        });
        String first = requests(server, "/app/Wholesale/order_list").get(0);
        assertTrue(first, first.contains("status=-1") && first.contains("uid=7") && first.contains("p=1"));
        assertTrue(findText(root, "待收货") != null);

        // Confirming receipt first asks in a dialog; after dialog_yes, an order list request for
        // page 1 must follow the ok_order request.
        findText(root, "确认收货").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        StandInServer.idleUntil(() -> after(server, "/app/my_order/ok_order", "/app/Wholesale/order_list").contains("p=1"));
        String sure = last(server, "/app/my_order/ok_order");
        assertTrue(sure, sure.contains("order_id=501") && sure.contains("user_id=7"));

        // ll_5 switches the tab, and the reload carries status 4.
        list.findViewById(R.id.ll_5).performClick();
        StandInServer.idleUntil(() -> last(server, "/app/Wholesale/order_list").contains("status=4"));

        // Laid out again so the new tab's rows exist before searching for order 502.
        layoutTall(root);
        ancestor(findText(root, "订单ID:502"), R.id.item_body).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("502", details.getStringExtra("order_id"));
    }
}
