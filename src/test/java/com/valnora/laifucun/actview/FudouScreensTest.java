package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Fudou (福豆) points area: its balance and goods, the goods that give Fudou back, a Fudou
 * good's page and an exchange order's details, through their VMs and models to the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FudouScreensTest {
    /**
     * Shared by every test in the class: it is created before the first test and closed after the
     * last, so its request log holds the requests of earlier tests too.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The name picks the set of canned answers; under this one the area shows a balance of
        // 320, the rice good has id 111 and order E-1 is shipped.
        server = new StandInServer("fudou");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // The screens take the user id from shared preferences, so it is written before each test;
        // the requests then carry user 7.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void theAreaShowsTheBalanceAndGoodsAndReloadsTheBalanceWhenToldTo() throws Exception {
        Activity area = open(FudouAreaActivity.class, intent(FudouAreaActivity.class));
        // Once the good's name shows, the goods list has loaded; row() returns the clickable row
        // that holds that text.
        View rice = row(waitForText(area, "福豆大米"));
        assertEquals("320", text(area, R.id.tv_fudou_num));
        // The test waits for the goods-list request before get(0) reads it, so that entry exists;
        // the first page goes out with order 0 and p 1.
        waitForRequest(server, "/app/Integral_shop/goods_list", 0);
        String goods = requests(server, "/app/Integral_shop/goods_list").get(0);
        assertTrue(goods, goods.contains("order=0") && goods.contains("p=1"));

        rice.performClick();
        // Reading the next started activity takes that intent off the shadow, so each tap below is
        // followed by its own read.
        Intent details = shadowOf(area).getNextStartedActivity();
        assertEquals(FudouGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("111", details.getStringExtra("goods_id"));
        area.findViewById(R.id.ll_2).performClick();
        assertEquals(FudouAreaShopGetFudouListActivity.class.getName(),
                shadowOf(area).getNextStartedActivity().getComponent().getClassName());
        area.findViewById(R.id.ll_fudou_order).performClick();
        assertEquals(FudouOrderListActivity.class.getName(),
                shadowOf(area).getNextStartedActivity().getComponent().getClassName());

        // Counting the balance requests first means the wait below is met only by a reload that
        // the broadcast triggers, not by the area's first load.
        int balances = requests(server, "/app/user_laifu/my_integral").size();
        BroadcastManager.getInstance(area).sendBroadcast("com.valnora.laifucun.updata.Fudou_area");
        waitForRequest(server, "/app/user_laifu/my_integral", balances);
    }

    @Test
    public void theGoodsGivingFudouBackOpenInTheMall() throws Exception {
        Activity list = open(FudouAreaShopGetFudouListActivity.class, intent(FudouAreaShopGetFudouListActivity.class));
        row(waitForText(list, "返豆菜籽油")).performClick();
        Intent goods = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("121", goods.getStringExtra("goods_id"));
        assertEquals("1", goods.getStringExtra("shopType"));
        // The Fudou each good gives back shows on its row, and the list asks for page 1.
        assertTrue(waitForText(list, "赠送 20") != null);
        waitForRequest(server, "/app/user_laifu/send_dou_list", 0);
        assertTrue(requests(server, "/app/user_laifu/send_dou_list").get(0).contains("p=1"));
    }

    @Test
    public void aFudouGoodShowsItsPriceAndStockAndIsExchanged() throws Exception {
        Activity page = open(FudouGoodsDetailsActivity.class, intent(FudouGoodsDetailsActivity.class).putExtra("goods_id", "111"));
        // The name is filled in only after the goods_content answer has been applied. The price
        // joins the Fudou part and the cash part, 100 and 9.9 here.
        StandInServer.idleUntil(() -> "福豆大米".equals(text(page, R.id.tv_goods_name)));
        assertEquals("100福豆+9.9元", text(page, R.id.tv_goods_price));
        assertEquals("库存：20", text(page, R.id.tv_kucun));
        assertEquals("个人限兑：2", text(page, R.id.tv_xiandui));
        assertTrue(waitForRequest(server, "/app/Integral_shop/goods_content", 0).contains("goods_id=111"));

        page.findViewById(R.id.buy_now).performClick();
        // Buying passes the whole details object, serialized under "goods", to the new-order
        // screen, and its id is still 111.
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(FudouGoodsNewOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("111", ((FudouGoodsDetailsData) order.getSerializableExtra("goods")).getId());
    }

    @Test
    public void anExchangeOrderShowsItsStateAmountAndTracking() throws Exception {
        Activity order = open(FudouOrderDetailsActivity.class, intent(FudouOrderDetailsActivity.class).putExtra("order_id", "E-1"));
        // The state text changes only after order_des has answered, so waiting on it means the
        // other fields are filled in too.
        StandInServer.idleUntil(() -> "已发货".equals(text(order, R.id.tv_status)));
        assertEquals("E-1", text(order, R.id.tv_id));
        assertEquals("500福豆+12元", text(order, R.id.tv_money));
        // This row is hidden for this shipped order.
        assertEquals(View.GONE, order.findViewById(R.id.ll_shouhuo_time).getVisibility());
        assertTrue(waitForRequest(server, "/app/integral_shop/order_des", 0).contains("order_id=E-1"));

        // Tracking is fetched apart from the order, from logistic2. Once its web view is visible,
        // the no-data text is hidden.
        StandInServer.idleUntil(() -> order.findViewById(R.id.webView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, order.findViewById(R.id.tv_nodata).getVisibility());
        assertTrue(waitForRequest(server, "/app/change_point/logistic2", 0).contains("order_id=E-1"));
    }
}
