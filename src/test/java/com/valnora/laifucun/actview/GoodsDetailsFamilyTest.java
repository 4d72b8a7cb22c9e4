package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A goods' details and the screens around it: its reviews, its buyers, writing a review and the
 * paid screen, through their VMs, models and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsFamilyTest {
    /**
     * Shared by every test in the class, so requests from earlier tests stay in its log; the
     * checks therefore read the last matching entry.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The name picks the canned answers: good 21 is called 石桥香米 and belongs to shop S3.
        server = new StandInServer("goods");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // The screens read the user id from shared preferences; with it set, requests carry
        // user_id=7, or userId=7 for the cart.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    /**
     * Opens good 21 with both shop_type "0" and shopType "1" and waits until its name shows.
     * Callers therefore get a page whose goods_info answer has already been applied.
     */
    private Activity details() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("goods_id", "21").putExtra("shop_type", "0").putExtra("shopType", "1");
        Activity good = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        StandInServer.idleUntil(() -> shows(good.getWindow().getDecorView(), "石桥香米"));
        return good;
    }

    @Test
    public void theDetailsShowTheGoodAndLeadToOrderReviewsCartAndFavourite() throws Exception {
        Activity good = details();
        View root = good.getWindow().getDecorView();
        String info = last(server, "/app/shop_new/goods_info");
        // The info request sends the goods id, type 1 and the logged-in user.
        assertTrue(info, info.contains("goods_id=21") && info.contains("type=1") && info.contains("user_id=7"));
        assertTrue(shows(root, "市场价：59"));
        assertTrue(shows(root, "赠送 10"));
        assertTrue(shows(root, "立即购买"));

        good.findViewById(R.id.buy_now).performClick();
        Intent order = shadowOf(good).getNextStartedActivity();
        assertEquals(GoodsNewOrderActivity.class.getName(), order.getComponent().getClassName());
        // Both type extras are passed on to the order screen unchanged.
        assertEquals("0", order.getStringExtra("shop_type"));
        assertEquals("1", order.getStringExtra("shopType"));
        // The cast is unchecked. The list wraps one shop, S3, that holds one good at 39.9.
        ArrayList<CarListBean.InfoBean> goods = (ArrayList<CarListBean.InfoBean>) order.getSerializableExtra("goods");
        assertEquals("S3", goods.get(0).getShop_id());
        assertEquals("39.9", goods.get(0).getGoods().get(0).getPrice());

        good.findViewById(R.id.ll_evaluate_body).performClick();
        Intent reviews = shadowOf(good).getNextStartedActivity();
        assertEquals(GoodsEvaluateListActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("21", reviews.getStringExtra("goods_id"));

        good.findViewById(R.id.tv_car).performClick();
        // Adding to the cart is confirmed only by a toast, so the test waits for it before it
        // reads the cart request, which asks for a quantity of 1.
        StandInServer.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        String cart = last(server, "/app/Uniapp/cart");
        assertTrue(cart, cart.contains("userId=7") && cart.contains("goods_id=21") && cart.contains("num=1"));

        good.findViewById(R.id.ll_shoucang).performClick();
        // No toast is checked for the favourite, so the wait is on the request itself, which
        // carries type 1.
        StandInServer.idleUntil(() -> !requests(server, "/app/uniapp/favorites").isEmpty());
        assertTrue(last(server, "/app/uniapp/favorites").contains("type=1"));
    }

    @Test
    public void theReviewListReadsTheGoodsOrTheGroupBuyingReviews() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEvaluateListActivity.class)
                .putExtra("goods_id", "21");
        Activity list = Robolectric.buildActivity(GoodsEvaluateListActivity.class, intent).setup().get();
        StandInServer.idleUntil(() -> shows(list.getWindow().getDecorView(), "米很香"));
        // Without the group flag, reviews come from dianping_list.
        assertTrue(last(server, "/app/uniapp/dianping_list").contains("goods_id=21"));

        intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEvaluateListActivity.class)
                .putExtra("goods_id", "G5").putExtra("from_gourp_buying", true);
        Activity group = Robolectric.buildActivity(GoodsEvaluateListActivity.class, intent).setup().get();
        // With the group flag, the same screen reads pintuan/eval_list for good G5 instead.
        StandInServer.idleUntil(() -> shows(group.getWindow().getDecorView(), "团购划算"));
        assertTrue(last(server, "/app/pintuan/eval_list").contains("goods_id=G5"));
    }

    @Test
    public void theBuyersListShowsWhoBought() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsUserListActivity.class)
                .putExtra("goods_id", "21");
        Activity list = Robolectric.buildActivity(GoodsUserListActivity.class, intent).setup().get();
        StandInServer.idleUntil(() -> shows(list.getWindow().getDecorView(), "下单时间：2024-05-05"));
        assertTrue(last(server, "/app/goods/act_order_list").contains("goods_id=21"));
    }

    @Test
    public void aGroupBuyingReviewIsSentThereAndTheOrderListReloads() throws Exception {
        // The group-buying order list is opened first and left open, so that a reload caused by
        // the review can be seen. Its loads are counted once the first one is in.
        Activity orders = Robolectric.buildActivity(GroupBuyingOrderListActivity.class).setup().get();
        StandInServer.idleUntil(() -> !requests(server, "/app/pintuan/order_list").isEmpty());
        int loads = requests(server, "/app/pintuan/order_list").size();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEvaluateActivity.class)
                .putExtra("order_id", "T2").putExtra("from_group_buying", true);
        Activity review = Robolectric.buildActivity(GoodsEvaluateActivity.class, intent).setup().get();
        ((RatingBar) review.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) review.findViewById(R.id.et_content)).setText("很好");
        // The rating of 4 goes out as score=4, together with order T2 and user 7.
        review.findViewById(R.id.submit_button).performClick();
        // The review screen closes itself once the server has accepted the review, so waiting on
        // that makes the request and the toast below available.
        StandInServer.idleUntil(review::isFinishing);
        String sent = last(server, "/app/pintuan/dianping");
        assertTrue(sent, sent.contains("order_id=T2") && sent.contains("score=4") && sent.contains("user_id=7"));
        assertEquals("拼团评价成功", ShadowToast.getTextOfLatestToast());
        // The order list, which is still open, sends another order_list request as a result of the
        // review; it is reloaded, not closed.
        StandInServer.idleUntil(() -> requests(server, "/app/pintuan/order_list").size() > loads);
        assertTrue(!orders.isFinishing());
    }

    @Test
    public void thePaidScreenShowsTheAmountAndLeadsToTheOrderOrBack() throws Exception {
        // The details screen is opened first so that the paid screen closing it can be watched.
        Activity good = details();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsResultActivity.class)
                .putExtra("money", "12.5").putExtra("type", "2").putExtra("order_id", "E9");
        Activity paid = Robolectric.buildActivity(GoodsResultActivity.class, intent).setup().get();
        // The amount "12.5" is shown with two decimals.
        assertTrue(shows(paid.getWindow().getDecorView(), "12.50"));

        // With type "2", the right button opens Fudou order E9 and closes the paid screen. The
        // goods details screen opened before also finishes.
        paid.findViewById(R.id.tv_right).performClick();
        Intent order = shadowOf(paid).getNextStartedActivity();
        assertEquals(FudouOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("E9", order.getStringExtra("order_id"));
        assertTrue(paid.isFinishing());
        StandInServer.idleUntil(good::isFinishing);

        intent = new Intent(RuntimeEnvironment.getApplication(), GoodsResultActivity.class)
                .putExtra("money", "3").putExtra("type", "0").putExtra("order_id", "O1");
        Activity other = Robolectric.buildActivity(GoodsResultActivity.class, intent).setup().get();
        // With type "0", the amount "3" is shown as ¥3.00.
        assertTrue(shows(other.getWindow().getDecorView(), "¥3.00"));
        other.findViewById(R.id.tv_left).performClick();
        assertTrue(other.isFinishing());
        // The left button only closes the screen and starts nothing.
        assertEquals(null, shadowOf(other).getNextStartedActivity());
    }
}
