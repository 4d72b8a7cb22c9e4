/*
 * Drives the shop-keeper screens under Robolectric against a StandInServer and checks both what
 * each screen shows and the HTTP requests it sends. Each test builds an activity, waits for its
 * asynchronously loaded data, clicks a row or control, and reads the Intent the click started.
 * Started activities are not launched automatically, so a test that follows a flow builds the next
 * screen from that Intent. Every request the server receives is kept in one list shared by all
 * tests in the class. So tests record its size as a mark before acting and search only from that
 * index onward.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.view.View;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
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

import java.util.ArrayList;

import static com.valnora.laifucun.actview.PostDetailsScreensTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop-keeper screens: the store (PreferredStoreActivity), its cloud stock, a user's own shop
 * with its settings, and the goods details they open.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferredStoreScreensTest {
    /**
     * Shared by every test in the class, so its request list keeps growing across tests and
     * lookups take a start index to skip earlier tests' traffic.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("store");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    /**
     * Each test runs as user "7" with nickname "小七"; the fx_user_id "7" and title assertions below
     * depend on these stored values.
     */
    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "nickname", "小七");
    }

    /** The first request at or after index from to the path whose query holds every part. */
    private static String find(int from, String path, String... parts) {
        // A request matches only if it starts with the path followed by '?', so a request with no
        // query never matches here. The query is wrapped in '&' so each part must be a whole
        // parameter: "page=1&user_id=7" becomes "&page=1&user_id=7&", which contains "&page=1&"
        // but not "&page=10&". Returns null when nothing at or after from matches.
        for (int i = from; i < server.requests.size(); i++) {
            String r = server.requests.get(i);
            boolean all = r.startsWith("GET " + path + "?");
            for (String part : parts) {
                all &= ("&" + r.substring(r.indexOf('?') + 1) + "&").contains("&" + part + "&");
            }
            if (all) {
                return r;
            }
        }
        return null;
    }

    /**
     * Returns the first request to path at or after index from whatever its query holds, or null
     * if there is none.
     */
    private static String requestTo(String path, int from) {
        for (int i = from; i < server.requests.size(); i++) {
            if (server.requests.get(i).startsWith("GET " + path + "?")) {
                return server.requests.get(i);
            }
        }
        return null;
    }

    @Test
    public void theStoreShowsItsTakingsGoodsAndApplicants() throws Exception {
        PreferredStoreActivity store = Robolectric.buildActivity(PreferredStoreActivity.class).setup().get();
        // Waits for the goods list, the applicant list and the hidden bottom bar, since all three
        // are set only after server replies arrive.
        StandInServer.idleUntil(() -> store.adapter.getData().size() >= 1 && store.adapter_3.getData().size() >= 1
                && store.ll_bottom.getVisibility() == View.GONE);

        assertEquals("128.50", store.tv_money.getText().toString());
        assertEquals("30.00", store.tv_money_tixian.getText().toString());
        assertEquals("小七", store.tv_body_title.getText().toString());
        assertEquals(View.GONE, store.tv_nodata3.getVisibility());

        // Lays out the RecyclerView so that getChildAt(0) returns a bound row rather than null.
        layOut(store.recyclerView);
        store.recyclerView.getChildAt(0).findViewById(R.id.item_body).performClick();
        // getNextStartedActivity removes the Intent it returns, so each later call sees only
        // activities started after it.
        Intent goods = shadowOf(store).getNextStartedActivity();
        assertEquals(PreferredGoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("301", goods.getStringExtra("goods_id"));
        assertEquals("7", goods.getStringExtra("fx_user_id"));

        store.ll_1.performClick();
        Intent shop = shadowOf(store).getNextStartedActivity();
        assertEquals(PreferredStoreMyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("7", shop.getStringExtra("fx_user_id"));
    }

    @Test
    public void aNewApplicationReloadsTheApplicantsFromTheFirstPage() throws Exception {
        PreferredStoreActivity store = Robolectric.buildActivity(PreferredStoreActivity.class).setup().get();
        StandInServer.idleUntil(() -> store.adapter_3.getData().size() >= 1);
        // Requests recorded before this index come from the screen's first load, so the reload
        // below must appear after it.
        int mark = server.requests.size();

        BroadcastManager.getInstance(store).sendBroadcast("com.valnora.laifucun.updata.applicantentity_dcs");
        // The test's only check is that the broadcast leads to a page-1 applicant request for user
        // 7 after the mark.
        StandInServer.idleUntil(() -> find(mark, "/app/small_shop/can_list", "page=1", "user_id=7") != null);
    }

    @Test
    public void theCloudStockOpensGoodsUnderTheViewersShare() throws Exception {
        PreferredStoreCloudActivity cloud = Robolectric.buildActivity(PreferredStoreCloudActivity.class).setup().get();
        StandInServer.idleUntil(() -> cloud.adapter.getData().size() >= 1);

        layOut(cloud.recyclerView);
        cloud.recyclerView.getChildAt(0).findViewById(R.id.item_body).performClick();
        Intent goods = shadowOf(cloud).getNextStartedActivity();
        assertEquals("302", goods.getStringExtra("goods_id"));
        assertEquals("7", goods.getStringExtra("fx_user_id"));
    }

    /**
     * Opens the shop of the given owner through the fx_user_id extra and returns only once its
     * first goods row has loaded.
     */
    private PreferredStoreMyShopActivity openShop(String owner) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreferredStoreMyShopActivity.class);
        intent.putExtra("fx_user_id", owner);
        PreferredStoreMyShopActivity shop = Robolectric.buildActivity(PreferredStoreMyShopActivity.class, intent).setup().get();
        StandInServer.idleUntil(() -> shop.adapter.getData().size() >= 1);
        return shop;
    }

    @Test
    public void anotherUsersShopShowsTheirGoodsWithoutEditControls() throws Exception {
        // The mark is taken before opening so that the shop's own first list request falls after
        // it.
        int mark = server.requests.size();
        PreferredStoreMyShopActivity shop = openShop("9");

        assertEquals("老王的店铺", shop.tv_name.getText().toString());
        assertEquals(View.GONE, shop.iv_change_bg.getVisibility());
        assertEquals(View.GONE, shop.iv_edit_mp.getVisibility());
        String list = requestTo("/app/small_shop/shop_goods_list", mark);
        // The list request carries the shop owner as shop_user_id and the signed-in viewer as
        // user_id, here 9 and 7.
        assertTrue(list, list.contains("shop_user_id=9") && list.contains("user_id=7"));

        layOut(shop.recyclerView);
        shop.recyclerView.getChildAt(0).findViewById(R.id.item_body).performClick();
        Intent goods = shadowOf(shop).getNextStartedActivity();
        assertEquals("303", goods.getStringExtra("goods_id"));
        // From another user's shop the goods carry the owner "9" as fx_user_id, whereas from the
        // store screen it is the viewer "7".
        assertEquals("9", goods.getStringExtra("fx_user_id"));
    }

    /** After removing a goods the same shop reloads, not the viewer's own. */
    @Test
    public void removingAGoodsReloadsTheSameShop() throws Exception {
        PreferredStoreMyShopActivity shop = openShop("9");
        layOut(shop.recyclerView);
        int mark = server.requests.size();

        // A long press opens a confirmation dialog, and dialog_yes confirms the delete.
        shop.recyclerView.getChildAt(0).findViewById(R.id.item_body).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        StandInServer.idleUntil(() -> firstPageAfterDelete(mark) != null);

        assertTrue(requestTo("/app/small_shop/shop_goods_delete", mark).contains("goods_id=303"));
        String reload = firstPageAfterDelete(mark);
        assertTrue(reload, reload.contains("shop_user_id=9"));
    }

    /**
     * Returns null until a delete request exists after from and a page-1 goods list request
     * follows it, so it can serve directly as a wait condition. Pages are matched as the whole
     * parameter "p=1" by the same '&' wrapping used in find.
     */
    private static String firstPageAfterDelete(int from) {
        String delete = requestTo("/app/small_shop/shop_goods_delete", from);
        if (delete == null) {
            return null;
        }
        for (int i = server.requests.indexOf(delete); i < server.requests.size(); i++) {
            String r = server.requests.get(i);
            if (r.startsWith("GET /app/small_shop/shop_goods_list?") && ("&" + r.substring(r.indexOf('?') + 1) + "&").contains("&p=1&")) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void pickingABackgroundSavesItAndTheShopReloads() throws Exception {
        // Only the owner's own shop, "7" here, shows the background control.
        PreferredStoreMyShopActivity shop = openShop("7");
        assertEquals(View.VISIBLE, shop.iv_change_bg.getVisibility());
        shop.iv_change_bg.performClick();
        Intent set = shadowOf(shop).getNextStartedActivity();
        assertEquals(PreferredStoreMyShopSetActivity.class.getName(), set.getComponent().getClassName());
        PreferredStoreMyShopSetActivity settings = Robolectric.buildActivity(PreferredStoreMyShopSetActivity.class, set).setup().get();
        // Waits until the settings screen has loaded its upload token before going on.
        StandInServer.idleUntil(() -> "tok".equals(settings.qiNiuToken));
        settings.ll_change_bg.performClick();
        Intent bg = shadowOf(settings).getNextStartedActivity();
        // The bg Intent started by the settings screen is built by hand into the colour list,
        // because Robolectric does not launch it.
        PreferredStoreMyShopSetBgListActivity colours = Robolectric.buildActivity(PreferredStoreMyShopSetBgListActivity.class, bg).setup().get();
        int mark = server.requests.size();

        layOut(colours.recyclerView);
        // Picks the second colour row, at index 1.
        colours.recyclerView.getChildAt(1).performClick();
        // Waits until the colour screen finishes, the save request is sent, and a page-1 reload of
        // shop 7 appears at or after that save.
        StandInServer.idleUntil(() -> colours.isFinishing() && requestTo("/app/small_shop/small_shop_img", mark) != null
                && find(server.requests.indexOf(requestTo("/app/small_shop/small_shop_img", mark)), "/app/small_shop/shop_goods_list", "p=1", "shop_user_id=7") != null);

        assertTrue(requestTo("/app/small_shop/small_shop_img", mark).contains("color_val=%232763a2"));
    }

    /**
     * Opens goods 301 as shared by user "9", with from_yellow_car choosing the variant, and waits
     * until its details have loaded.
     */
    private PreferredGoodsDetailsActivity openGoods(boolean fromYellowCar) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreferredGoodsDetailsActivity.class);
        intent.putExtra("goods_id", "301");
        intent.putExtra("fx_user_id", "9");
        intent.putExtra("from_yellow_car", fromYellowCar);
        PreferredGoodsDetailsActivity goods = Robolectric.buildActivity(PreferredGoodsDetailsActivity.class, intent).setup().get();
        StandInServer.idleUntil(() -> goods.mData != null);
        return goods;
    }

    @Test
    public void theGoodsShowItsPricesAndBuyingOrdersOneOfIt() throws Exception {
        PreferredGoodsDetailsActivity goods = openGoods(false);

        assertEquals("土鸡蛋", goods.tv_goods_name.getText().toString());
        assertEquals("市场价：45", goods.tv_goods_nomal_price.getText().toString());
        assertEquals("购买省5元", goods.buy_now.getText().toString());
        assertEquals("分享赚5元", goods.share_now.getText().toString());
        assertEquals(View.GONE, goods.tv_fudou_num.getVisibility());

        goods.buy_now.performClick();
        Intent order = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsNewOrderActivity.class.getName(), order.getComponent().getClassName());
        // Buying now sends shopType "10" and passes the sharer "9" on to the order screen as
        // fx_user_id.
        assertEquals("10", order.getStringExtra("shopType"));
        assertEquals("9", order.getStringExtra("fx_user_id"));
        // The goods extra comes back as Serializable, so it is cast to the list type unchecked.
        @SuppressWarnings("unchecked")
        ArrayList<CarListBean.InfoBean> shops = (ArrayList<CarListBean.InfoBean>) order.getSerializableExtra("goods");
        assertEquals("12", shops.get(0).getShop_id());
        // Buying now orders one piece of the goods, from shop 12.
        assertEquals("1", shops.get(0).getGoods().get(0).getNumber());
    }

    @Test
    public void fromTheYellowCarTheShareRewardIsHiddenAndAPaidOrderClosesIt() throws Exception {
        PreferredGoodsDetailsActivity goods = openGoods(true);

        assertEquals("立即购买", goods.buy_now.getText().toString());
        assertEquals(View.GONE, goods.share_now.getVisibility());

        // This broadcast action closes the details screen, which the test checks by waiting for
        // isFinishing.
        BroadcastManager.getInstance(goods).sendBroadcast("com.valnora.laifucun.finish.goods_details");
        StandInServer.idleUntil(goods::isFinishing);
    }
}
