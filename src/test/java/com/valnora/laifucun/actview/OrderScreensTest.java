/*
 * Drives the goods order screen and the fudou exchange order screen under Robolectric against one
 * StandInServer that the whole class shares. Each test checks what the screen shows and the query
 * parameters of the requests it sent. Before each test the user id is stored. The test then builds
 * the starting intent (order builds the goods extra), opens the screen, waits for the priced total
 * or the address to appear, and clicks through submit and the pay-way dialog. Request counts are
 * read before each action and passed to waitForRequest, because the shared server's log still
 * holds requests from earlier tests.
 */
package com.valnora.laifucun.actview;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.bean.FudouGoodsDetailsData;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;

import static com.valnora.laifucun.Screens.ancestor;
import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.layout;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.param;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order screens: the goods order (normal, group-buying and
 * distribution orders, the address pick and the coupon) and the fudou exchange order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * Static so that every test in the class talks to one server; it is created once before the
     * first test and closed once after the last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The names, ids and amounts the tests expect (张三, address 88, log L77, order O1001) are
        // what the screens receive from this server.
        server = new StandInServer("placing_orders");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Runs before each test, so every screen opens as user 7; the first test shows this id
        // going out as userId on the cart preview.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    /** The one-shop, one-goods "goods" extra the details screens build (price 20, two of them). */
    private static Intent order(String shopType, String... extras) {
        // One shop (id 9) holding one goods line: id 501, quantity 2 at price 20, so the goods
        // come to 2 × 20 = 40 before freight.
        CarListBean.GoodsBean gg = new CarListBean.GoodsBean();
        gg.setGoods_id("501");
        gg.setName("苹果");
        gg.setNumber("2");
        gg.setPrice("20");
        gg.setKey("k1");
        gg.setKey_name("红色");
        ArrayList<CarListBean.GoodsBean> goods = new ArrayList<>();
        goods.add(gg);
        CarListBean.InfoBean shop = new CarListBean.InfoBean();
        shop.setGoods(goods);
        shop.setShop_id("9");
        ArrayList<CarListBean.InfoBean> shops = new ArrayList<>();
        shops.add(shop);
        // The tests pass shop_type "0" for a normal order, "5" for a group order and "3" for the
        // shared-store order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsNewOrderActivity.class);
        intent.putExtra("shop_type", shopType);
        intent.putExtra("goods", shops);
        // Extras are read as key, value pairs, so the count must be even; an odd count throws
        // ArrayIndexOutOfBoundsException on extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private static String decoded(String request, String key) throws Exception {
        // Decodes the parameter as UTF-8 so that JSON bodies such as data and buy_goods can be
        // searched for quoted fields.
        return URLDecoder.decode(param(request, key), "UTF-8");
    }

    /** Waits for the pay-way dialog and pays with the given row (e.g. R.id.ll_pay_money). */
    private static void payWith(int row) throws Exception {
        // Requiring ll_pay_money in the newest showing dialog tells the pay-way dialog apart from
        // any other dialog. The row is clicked before tv_sure so that the choice is set when
        // confirming.
        StandInServer.idleUntil(() -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.ll_pay_money) != null);
        Dialog pay = latestDialog();
        pay.findViewById(row).performClick();
        pay.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void aNormalOrderShowsAddressFreightAndTotalThenPaysAndOpensTheResult() throws Exception {
        GoodsNewOrderActivity screen = open(GoodsNewOrderActivity.class, order("0", "shopType", "1"));
        // 46.00 is the goods' 40 plus 6.00 of freight, the yun value the group test sees sent. The
        // total only shows after the preview and freight replies arrive.
        waitForText(screen, "46.00元");

        assertEquals("张三", text(screen, R.id.tv_name));
        assertEquals("1张可用", text(screen, R.id.tv_coupon));
        // The cart preview sends the goods as JSON in data, so the goods id is looked for inside
        // the decoded text.
        String preview = last(server, "/app/Uniapp/getCartOrder");
        assertEquals("7", param(preview, "userId"));
        assertTrue(decoded(preview, "data"), decoded(preview, "data").contains("\"goods_id\":\"501\""));
        assertEquals("88", param(last(server, "/app/car/yunfei"), "addr_id"));

        int paid = requests(server, "/app/laifu/pay_log").size();
        screen.findViewById(R.id.tv_submit).performClick();
        payWith(R.id.ll_pay_money);
        // Paying from the ll_pay_money row is sent as payType 3; logId L77 and type 0 follow from
        // the order reply and the shop_type.
        String pay = waitForRequest(server, "/app/laifu/pay_log", paid);
        assertEquals("3", param(pay, "payType"));
        assertEquals("L77", param(pay, "logId"));
        assertEquals("0", param(pay, "type"));
        // The order was placed before payment, with the shown address 88 and type 1, the same
        // value as the shopType extra.
        String add = last(server, "/app/Uniapp/userAddOrder");
        assertEquals("88", param(add, "addrId"));
        assertEquals("1", param(add, "type"));

        // Waiting for the screen to finish comes first, so that the result screen's intent has
        // been started before nextStarted reads it.
        StandInServer.idleUntil(screen::isFinishing);
        Intent result = nextStarted(screen);
        assertEquals(GoodsResultActivity.class.getName(), result.getComponent().getClassName());
        // money carries the total as text; type repeats shop_type 0; order_id comes from the order
        // reply.
        assertEquals("46.00", result.getStringExtra("money"));
        assertEquals("0", result.getStringExtra("type"));
        assertEquals("O1001", result.getStringExtra("order_id"));
    }

    @Test
    public void aChosenCouponLowersTheTotalAndGoesWithTheOrder() throws Exception {
        GoodsNewOrderActivity screen = open(GoodsNewOrderActivity.class, order("0", "shopType", "1"));
        waitForText(screen, "46.00元");

        screen.findViewById(R.id.ll_coupon).performClick();
        View coupons = layout(latestDialog().getWindow().getDecorView());
        // Clicks the item_body ancestor of the 满40减5 text rather than the text view itself.
        ancestor(findText(coupons, "满40减5"), R.id.item_body).performClick();

        assertEquals("-5元", text(screen, R.id.tv_coupon));
        // 40 of goods reaches the 满40 threshold, so 5 comes off: 46 − 5 = 41.00.
        assertEquals("41.00元", text(screen, R.id.tv_money));
        int before = requests(server, "/app/Uniapp/userAddOrder").size();
        screen.findViewById(R.id.tv_submit).performClick();
        // The chosen coupon travels with the order as download_id 31.
        assertEquals("31", param(waitForRequest(server, "/app/Uniapp/userAddOrder", before), "download_id"));
    }

    @Test
    public void anAddressPickedFromTheListReplacesTheShownOneAndReloadsTheFreight() throws Exception {
        GoodsNewOrderActivity screen = open(GoodsNewOrderActivity.class, order("0", "shopType", "1"));
        waitForText(screen, "46.00元");

        screen.findViewById(R.id.ll_addr).performClick();
        Intent pick = nextStarted(screen);
        assertEquals(AddrsListActivity.class.getName(), pick.getComponent().getClassName());
        // The address row opens AddrsListActivity with select set to true.
        assertTrue(pick.getBooleanExtra("select", false));

        int before = requests(server, "/app/car/yunfei").size();
        // Hands back a picked address as if AddrsListActivity returned with result code 500. The
        // screen shows the new name and street and asks for freight again with id 99.
        shadowOf(screen).receiveResult(pick, 500, new Intent().putExtra("id", "99").putExtra("name", "王五")
                .putExtra("phone", "13700000000").putExtra("adds", "新街3号"));
        assertEquals("王五", text(screen, R.id.tv_name));
        assertEquals("新街3号", text(screen, R.id.tv_addr));
        assertEquals("99", param(waitForRequest(server, "/app/car/yunfei", before), "addr_id"));
    }

    @Test
    public void aGroupOrderAsksGroupFreightAndPlacesTheGroupOrderForTheJoinedGroup() throws Exception {
        // Counted before opening, so that the assertion below can show that a group order leaves
        // the plain freight path untouched.
        int plainFreight = requests(server, "/app/car/yunfei").size();
        GoodsNewOrderActivity screen = open(GoodsNewOrderActivity.class, order("5", "status", "1", "tuan_id", "T5"));
        waitForText(screen, "46.00元");
        // status 1 from the intent goes out as tstatus on the group freight request.
        assertEquals("1", param(last(server, "/app/pintuan/yunfei"), "tstatus"));
        assertEquals(plainFreight, requests(server, "/app/car/yunfei").size());

        int before = requests(server, "/app/pintuan/order").size();
        screen.findViewById(R.id.tv_submit).performClick();
        String add = waitForRequest(server, "/app/pintuan/order", before);
        assertEquals("501", param(add, "goods_id"));
        assertEquals("T5", param(add, "tuan_id"));
        assertEquals("88", param(add, "address_id"));
        // money and yun are sent with two decimals; 46.00 already includes the 6.00 freight.
        assertEquals("46.00", param(add, "money"));
        assertEquals("6.00", param(add, "yun"));

        int paid = requests(server, "/app/laifu/pay_log").size();
        payWith(R.id.ll_pay_money);
        // The pay log's type 5 matches shop_type 5.
        assertEquals("5", param(waitForRequest(server, "/app/laifu/pay_log", paid), "type"));
    }

    @Test
    public void aSharedStoreOrderGoesAsADistributionOrderWithTheSharerAndTheAddress() throws Exception {
        // With shop_type 3, shopType 10 and sharer 55, no coupon row is shown and the order goes
        // to add_order_new with type 10.
        GoodsNewOrderActivity screen = open(GoodsNewOrderActivity.class,
                order("3", "shopType", "10", "fx_user_id", "55"));
        waitForText(screen, "46.00元");
        assertFalse(screen.findViewById(R.id.ll_coupon).isShown());

        int before = requests(server, "/app/my_goods/add_order_new").size();
        screen.findViewById(R.id.tv_submit).performClick();
        String add = waitForRequest(server, "/app/my_goods/add_order_new", before);
        assertEquals("55", param(add, "fx_user_id"));
        assertEquals("10", param(add, "type"));
        // The address id travels inside the buy_goods JSON rather than as its own parameter.
        assertTrue(decoded(add, "buy_goods"), decoded(add, "buy_goods").contains("\"addr_id\":\"88\""));
    }

    @Test
    public void aFudouExchangeTakesTheDefaultAddressChecksThePasswordAndPaysInFudou() throws Exception {
        // Price 0 and integral 120: the screen shows 120福豆, and the result's money is 120.
        FudouGoodsDetailsData goods = new FudouGoodsDetailsData();
        goods.setId("301");
        goods.setTitle("福豆香油");
        goods.setPrice("0");
        goods.setIntegral("120");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FudouGoodsNewOrderActivity.class)
                .putExtra("goods", goods);
        FudouGoodsNewOrderActivity screen = open(FudouGoodsNewOrderActivity.class, intent);
        // The intent carries no address, so 李四 shows up only once the default address has come
        // back from the server.
        waitForText(screen, "李四");
        assertEquals("120福豆", text(screen, R.id.tv_goods_price));

        screen.findViewById(R.id.tv_submit).performClick();
        // Submitting places the integral_shop order with address 66, then opens the password
        // dialog with et_psw.
        StandInServer.idleUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.et_psw) != null);
        String add = last(server, "/app/integral_shop/addorder");
        assertEquals("66", param(add, "address_id"));
        assertEquals("301", param(add, "goods_id"));

        ((EditText) latestDialog().findViewById(R.id.et_psw)).setText("123456");
        // Only the password text is set and nothing is clicked, yet the screen checks the
        // password, pays log FL9 and finishes.
        StandInServer.idleUntil(screen::isFinishing);
        assertEquals("123456", param(last(server, "/app/user_laifu/check_pwd"), "pay_password"));
        assertEquals("FL9", param(last(server, "/app/uniapp/integral_pay_log"), "log_id"));
        Intent result = nextStarted(screen);
        assertNotNull(result);
        assertEquals(GoodsResultActivity.class.getName(), result.getComponent().getClassName());
        // The result type is 2 here, against 0 for the normal goods order above.
        assertEquals("2", result.getStringExtra("type"));
        assertEquals("120", result.getStringExtra("money"));
        assertEquals("F2002", result.getStringExtra("order_id"));
    }
}
