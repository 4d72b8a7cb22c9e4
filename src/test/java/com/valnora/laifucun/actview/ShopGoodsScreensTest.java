/*
 * Drives the mall's promotion list, flash sale, sale goods page, cart, favourites, coupons and
 * followed-shop screens under Robolectric against a StandInServer started with the "shop" data, as
 * user 7. The Screens helpers find rows by their text (waitForText, row, findText) and read the
 * server's request log by path. Because one server serves the whole class, tests count a path's
 * requests before acting and wait past that count, or pass index 0 for paths that only one test in
 * the class calls. The empty-cart test swaps the shared server for one with "empty_cart" data and
 * puts a "shop" one back in finally, so later tests and stopServer still find the usual data.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.CarListBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.layout;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForRequestWith;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall's goods lists and the user's own shop lists: promotion lists, the flash sale and its
 * goods page, the cart, favourites, coupons and followed shops, through their VMs and models to
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsScreensTest {
    /**
     * Static and reassigned by the empty-cart test, which must restore a "shop" server for the
     * tests after it and for stopServer.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Each test then reads this server's shared request log, so the counts taken before
        // actions are what separate one test's requests from another's.
        server = new StandInServer("shop");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Every request checked in this class must carry user 7, whether sent as user_id, userId
        // or uid.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void aPromotionListLoadsItsTypeAndOpensTheMatchingGoodsPage() throws Exception {
        // Counted before opening, so the list's first goods_list request sits at this index.
        int loads = requests(server, "/app/shop_new/goods_list").size();
        // Type 8 with a title: the title must appear on the list screen, and the first request
        // must carry type=8, page p=1 and user_id=7.
        Intent hot = intent(ActivityShopListActivity.class).putExtra("type", "8").putExtra("title", "爆品推荐");
        Activity list = open(ActivityShopListActivity.class, hot);
        View good = row(waitForText(list, "限时苹果"));
        assertTrue(findText(layout(list), "爆品推荐") != null);
        waitForRequest(server, "/app/shop_new/goods_list", loads);
        String first = requests(server, "/app/shop_new/goods_list").get(loads);
        assertTrue(first, first.contains("type=8") && first.contains("p=1") && first.contains("user_id=7"));

        // For type 8, tapping a row opens BuyLimitGoodsDetailsActivity for goods 71 and passes the
        // list type on as shopType.
        good.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(BuyLimitGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("71", details.getStringExtra("goods_id"));
        assertEquals("8", details.getStringExtra("shopType"));

        // Type 3 opens GoodsDetailsActivity instead, with isShowCar false; the default of true
        // given to getBooleanExtra makes the check fail if the extra is missing.
        Activity lowest = open(ActivityShopListActivity.class, intent(ActivityShopListActivity.class).putExtra("type", "3"));
        row(waitForText(lowest, "限时苹果")).performClick();
        Intent goods = shadowOf(lowest).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("71", goods.getStringExtra("goods_id"));
        assertEquals("3", goods.getStringExtra("shopType"));
        assertFalse(goods.getBooleanExtra("isShowCar", true));
    }

    @Test
    public void theFlashSaleLoadsTheRunningSlotAndAnotherSlotOnATap() throws Exception {
        int loads = requests(server, "/app/shop_new/goods_list").size();
        // Built through an ActivityController so the test can destroy the activity when it is
        // done.
        ActivityController<BuyLimitListActivity> controller =
                Robolectric.buildActivity(BuyLimitListActivity.class, intent(BuyLimitListActivity.class)).setup();
        BuyLimitListActivity sale = controller.get();
        View good = row(waitForText(sale, "限时苹果"));
        String first = waitForRequest(server, "/app/shop_new/goods_list", loads);
        // The first load is for slot id 82 with type=4, and the header shows that slot's time and
        // status text.
        assertTrue(first, first.contains("id=82") && first.contains("type=4"));
        assertEquals("10:00场", text(sale, R.id.tv_time_status));
        assertEquals("距结束", text(sale, R.id.tv_txt_status));

        // Sale rows open the sale goods page for goods 71 with shopType 4.
        good.performClick();
        Intent details = shadowOf(sale).getNextStartedActivity();
        assertEquals(BuyLimitGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("71", details.getStringExtra("goods_id"));
        assertEquals("4", details.getStringExtra("shopType"));

        ViewGroup tabs = sale.findViewById(R.id.ll_top_time);
        // Three time tabs; tapping the third must load slot id 83.
        assertEquals(3, tabs.getChildCount());
        tabs.getChildAt(2).performClick();
        StandInServer.idleUntil(() -> last(server, "/app/shop_new/goods_list").contains("id=83"));
        // Destroyed at the end through the controller built above.
        controller.destroy();
    }

    @Test
    public void theSaleGoodsPageShowsItsBuyersAndOrdersOneItem() throws Exception {
        Intent caller = intent(BuyLimitGoodsDetailsActivity.class).putExtra("goods_id", "71").putExtra("shopType", "4");
        ActivityController<BuyLimitGoodsDetailsActivity> controller =
                Robolectric.buildActivity(BuyLimitGoodsDetailsActivity.class, caller).setup();
        BuyLimitGoodsDetailsActivity page = controller.get();
        StandInServer.idleUntil(() -> "限时苹果".equals(text(page, R.id.tv_goods_name)));
        // Index 0 is used because no other test in this class requests goods_info; the request
        // must carry goods_id 71 and type 4 from the intent.
        String request = waitForRequest(server, "/app/shop_new/goods_info", 0);
        assertTrue(request, request.contains("goods_id=71") && request.contains("type=4"));
        assertEquals("限时抢购", text(page, R.id.tv_body_des1));
        assertEquals("立即购买", text(page, R.id.buy_now));
        // The two buyers' avatars are shown.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_people_body).getVisibility());
        // ll_user_body holds one avatar child per buyer, two here, which matches the count text
        // below.
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.ll_user_body)).getChildCount());
        assertEquals("2人已下单", text(page, R.id.tv_people_num));

        // Buying now builds the order list itself: one shop holding goods 71 at 12.00, sent with
        // shop_type 1 and the sale's shopType 4.
        page.findViewById(R.id.buy_now).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsNewOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("shop_type"));
        assertEquals("4", order.getStringExtra("shopType"));
        @SuppressWarnings("unchecked")
        ArrayList<CarListBean.InfoBean> shops = (ArrayList<CarListBean.InfoBean>) order.getSerializableExtra("goods");
        assertEquals("71", shops.get(0).getGoods().get(0).getGoods_id());
        assertEquals("12.00", shops.get(0).getGoods().get(0).getPrice());

        // Favouriting posts goods_id and userId (camel case here, unlike user_id elsewhere) and
        // swaps the star to the pressed icon, checked through the drawable's resource id.
        page.findViewById(R.id.ll_shoucang).performClick();
        String favourite = waitForRequest(server, "/app/uniapp/favorites", 0);
        assertTrue(favourite, favourite.contains("goods_id=71") && favourite.contains("userId=7"));
        ImageView star = page.findViewById(R.id.iv_shoucang);
        StandInServer.idleUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.icon_shoucang_pressed);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    @Test
    public void theCartTotalsTheCheckedGoodsAndOrdersOrDeletesThem() throws Exception {
        // The cart loads user 7's goods with nothing checked, so the order button shows no count
        // yet.
        Activity cart = open(CarListActivity.class, intent(CarListActivity.class));
        View pear = waitForText(cart, "梨");
        assertTrue(waitForRequest(server, "/app/Uniapp/getCartList", 0).contains("userId=7"));
        assertEquals("结算", text(cart, R.id.btn_order));

        View line = pear;
        // Climbs from the pear's text view to the nearest ancestor that holds a row checkbox, so
        // the checkbox clicked is the one on that goods line.
        while (line.findViewById(R.id.body_item_t_check_tb) == null) {
            line = (View) line.getParent();
        }
        line.findViewById(R.id.body_item_t_check_tb).performClick();
        // Checking the pear alone gives a total of 3.00 and a count of 1 on the button.
        assertEquals("¥3.00", text(cart, R.id.tv_money_total));
        assertEquals("结算(1)", text(cart, R.id.btn_order));

        // The order screen receives only the checked goods: one shop with one item, cart id 92.
        cart.findViewById(R.id.btn_order).performClick();
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsNewOrderActivity.class.getName(), order.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<CarListBean.InfoBean> shops = (ArrayList<CarListBean.InfoBean>) order.getSerializableExtra("goods");
        assertEquals(1, shops.get(0).getGoods().size());
        assertEquals("92", shops.get(0).getGoods().get(0).getCart_id());

        int loads = requests(server, "/app/Uniapp/getCartList").size();
        // text_right is tapped before btn_del; the delete then needs the confirm button in the
        // dialog before cartDelete is sent with cartId 92, and after that the cart list is fetched
        // again.
        cart.findViewById(R.id.text_right).performClick();
        cart.findViewById(R.id.btn_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        String delete = waitForRequest(server, "/app/Uniapp/cartDelete", 0);
        assertTrue(delete, delete.contains("cartId=92"));
        waitForRequest(server, "/app/Uniapp/getCartList", loads);
    }

    @Test
    public void anEmptyCartWithAllSelectedAsksToChooseGoods() throws Exception {
        // Replaces the shared server for this test only; finally restores a "shop" server even
        // when an assertion fails.
        server.close();
        server = new StandInServer("empty_cart");
        try {
            Activity cart = open(CarListActivity.class, intent(CarListActivity.class));
            waitForText(cart, "暂无数据");
            // With no goods at all, select-all followed by ordering must still refuse with a toast
            // instead of opening an order.
            cart.findViewById(R.id.cb_all).performClick();
            cart.findViewById(R.id.btn_order).performClick();
            assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        } finally {
            server.close();
            server = new StandInServer("shop");
        }
    }

    @Test
    public void favouriteGoodsOpenUnlessExpiredAndTheCheckedOnesAreRemoved() throws Exception {
        Activity favourites = open(CollectGoodsListActivity.class, intent(CollectGoodsListActivity.class));
        // A valid favourite opens GoodsDetailsActivity for goods 73.
        row(waitForText(favourites, "收藏的米")).performClick();
        Intent goods = shadowOf(favourites).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("73", goods.getStringExtra("goods_id"));

        // An expired favourite starts nothing and shows a dialog with the expired text instead;
        // the dialog is dismissed before the test goes on.
        row(findText(layout(favourites), "失效的油")).performClick();
        assertNull(shadowOf(favourites).getNextStartedActivity());
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前商品已失效") != null);
        ShadowDialog.getLatestDialog().dismiss();

        // After text_right, each row has a cb_all checkbox; checking the rice row and tapping
        // iv_cancel sends its favorite_id 401 with user_id 7.
        favourites.findViewById(R.id.text_right).performClick();
        View rice = row(findText(layout(favourites), "收藏的米"));
        ((CheckBox) rice.findViewById(R.id.cb_all)).setChecked(true);
        int loads = requests(server, "/app/user_laifu/collect_list").size();
        favourites.findViewById(R.id.iv_cancel).performClick();
        String remove = waitForRequest(server, "/app/uniapp/quxiao_guan", 0);
        assertTrue(remove, remove.contains("favorite_id=401") && remove.contains("user_id=7"));
        // The list must be fetched again after the removal, with a request after the saved count
        // that contains p=1.
        waitForRequestWith(server, "/app/user_laifu/collect_list", loads, "p=1");
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedCouponIsClaimedAndTheListReloads() throws Exception {
        Activity coupons = open(CouponCollectionListActivity.class, intent(CouponCollectionListActivity.class));
        View coupon = row(waitForText(coupons, "果园券"));
        // An unclaimed coupon shows 立即领取 in tv_des2, and this list pages with pn rather than p.
        assertEquals("立即领取", ((TextView) coupon.findViewById(R.id.tv_des2)).getText().toString());
        waitForRequest(server, "/app/coupon/list", 0);
        assertTrue(requests(server, "/app/coupon/list").get(0).contains("pn=1"));

        int loads = requests(server, "/app/coupon/list").size();
        // Tapping the coupon claims id 501 for user 7, gives a toast, and then reloads the list
        // from pn=1.
        coupon.performClick();
        String claim = waitForRequest(server, "/app/coupon/get_coupon", 0);
        assertTrue(claim, claim.contains("coupon_id=501") && claim.contains("user_id=7"));
        StandInServer.idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        waitForRequestWith(server, "/app/coupon/list", loads, "pn=1");
    }

    @Test
    public void aFollowedShopOpensAndTheCheckedShopsAreUnfollowed() throws Exception {
        Activity shops = open(FollowShopListActivity.class, intent(FollowShopListActivity.class));
        View orchard = row(waitForText(shops, "果园"));
        // This list identifies the user with uid rather than user_id, and each row shows the
        // shop's follower count, 12 for 果园.
        assertTrue(waitForRequest(server, "/app/my_shop/my_shop_list", 0).contains("uid=7"));
        assertEquals("12人关注", ((TextView) orchard.findViewById(R.id.tv_guanzhu)).getText().toString());

        // A row opens ShopActivity with that shop's id, 5.
        orchard.performClick();
        Intent shop = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("5", shop.getStringExtra("shop_id"));

        // After text_right, checking 菜场 and tapping btn_cancel sends add_favorites for shop 6, the
        // same path the shop page uses to follow a shop.
        shops.findViewById(R.id.text_right).performClick();
        ((CheckBox) row(findText(layout(shops), "菜场")).findViewById(R.id.cb_all)).setChecked(true);
        shops.findViewById(R.id.btn_cancel).performClick();
        String unfollow = waitForRequest(server, "/app/my_shop/add_favorites", 0);
        assertTrue(unfollow, unfollow.contains("shop_id=6") && unfollow.contains("uid=7"));
        StandInServer.idleUntil(() -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
    }
}
