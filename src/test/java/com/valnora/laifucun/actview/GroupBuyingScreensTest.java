package com.valnora.laifucun.actview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.CarListBean;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.widget.DialogGroupBuyingGoodsDetailsTuanList;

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

import java.util.ArrayList;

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
 * The group-buying (拼团) screens: the goods list, a goods' details with its groups, the order
 * list and an order's details, through their VMs, models and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyingScreensTest {
    /**
     * Not final, because one test replaces it and puts back an "orders" server before it ends.
     */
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
    public void theGoodsListOpensAGoodOrTheOrders() throws Exception {
        // Taking the log size first lets firstSince pick this screen's index request rather than
        // one sent by an earlier test.
        int from = server.requests.size();
        Activity list = Robolectric.buildActivity(GroupBuyingListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "拼团苹果"));
        String request = firstSince(server, "/app/pintuan/index", from);
        assertTrue(request, request.contains("user_id=7") && request.contains("p=1"));
        // The sold count comes from the same index answer as the name.
        assertTrue(shows(root, "已团12件"));

        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent good = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupBuyingGoodsDetailsActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("G5", good.getStringExtra("goods_id"));

        // The right-hand title text leads to the order list.
        list.findViewById(R.id.text_right).performClick();
        assertEquals(GroupBuyingOrderListActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGoodShowsItsGroupsAndBuysAloneOrJoinsAGroup() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyingGoodsDetailsActivity.class)
                .putExtra("goods_id", "G5");
        // The controller is kept so that the screen can be destroyed at the end.
        ActivityController<GroupBuyingGoodsDetailsActivity> controller =
                Robolectric.buildActivity(GroupBuyingGoodsDetailsActivity.class, intent).setup();
        Activity good = controller.get();
        View root = good.getWindow().getDecorView();
        // 李四 comes from the group list, so this waits for both detail and group_list to be
        // applied.
        StandInServer.idleUntil(() -> shows(root, "拼团苹果") && shows(root, "李四"));
        assertTrue(last(server, "/app/pintuan/detail").contains("goods_id=G5"));
        assertTrue(last(server, "/app/pintuan/group_list").contains("goods_id=G5"));
        assertTrue(shows(root, "￥25元"));
        assertTrue(shows(root, "2人在拼团，可直接参与"));
        // 4725 - 1000 seconds left; the second group has already ended.
        assertTrue(shows(root, "还剩1小时2分钟5秒"));
        // The ended second group's countdown text stays empty.
        assertEquals("", ((TextView) good.findViewById(R.id.tv_time2)).getText().toString());

        // Buying alone passes shop_type 5, status 0 and the single-buyer price of 25.
        good.findViewById(R.id.ll_one_buy).performClick();
        Intent alone = shadowOf(good).getNextStartedActivity();
        assertEquals(GoodsNewOrderActivity.class.getName(), alone.getComponent().getClassName());
        assertEquals("5", alone.getStringExtra("shop_type"));
        assertEquals("0", alone.getStringExtra("status"));
        ArrayList<CarListBean.InfoBean> goods = (ArrayList<CarListBean.InfoBean>) alone.getSerializableExtra("goods");
        assertEquals("25", goods.get(0).getGoods().get(0).getPrice());

        // Tapping the first group fetches its photos for TU9 and then shows a dialog; the test
        // waits for both.
        good.findViewById(R.id.item1).performClick();
        StandInServer.idleUntil(() -> !requests(server, "/app/pintuan/get_group_photo").isEmpty()
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(last(server, "/app/pintuan/get_group_photo").contains("tuan_id=TU9"));
        // Joining from the dialog passes status 2 and the group's tuan_id, and the order carries
        // the group price of 19.9 rather than 25.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_join).performClick();
        Intent join = shadowOf(good).getNextStartedActivity();
        assertEquals("2", join.getStringExtra("status"));
        assertEquals("TU9", join.getStringExtra("tuan_id"));
        goods = (ArrayList<CarListBean.InfoBean>) join.getSerializableExtra("goods");
        assertEquals("19.9", goods.get(0).getGoods().get(0).getPrice());

        good.findViewById(R.id.ll_evaluate_body).performClick();
        Intent evaluations = shadowOf(good).getNextStartedActivity();
        assertEquals(GoodsEvaluateListActivity.class.getName(), evaluations.getComponent().getClassName());
        // The reviews screen is told, through the group flag, to read group-buying reviews.
        assertTrue(evaluations.getBooleanExtra("from_gourp_buying", false));
        // Destroying the screen ends its lifecycle before the next test starts.
        controller.destroy();
    }

    @Test
    public void theGroupsDialogClosedWithTheBackKeyStopsItsCountdown() throws Exception {
        // Returns with the groups dialog already showing its first group at 1 hour 2 minutes 5
        // seconds.
        ActivityController<GroupBuyingGoodsDetailsActivity> controller = openWithItsGroups();
        Dialog groups = ShadowDialog.getLatestDialog();
        // The back key closes the dialog without its close button.
        groups.onBackPressed();
        // A second passes, in which a running countdown would tick.
        Thread.sleep(1500);
        // Idling runs whatever fell due during the sleep; one tick would have turned 5 seconds
        // into 4.
        shadowOf(Looper.getMainLooper()).idle();
        // The text is still at 3725 seconds, so the countdown stopped when the back key closed the
        // dialog.
        assertEquals("还剩1小时2分钟5秒", firstGroupsTime(groups));
        controller.destroy();
    }

    @Test
    public void theGroupsDialogOpenedAgainCountsFromTheNewList() throws Exception {
        ActivityController<GroupBuyingGoodsDetailsActivity> controller = openWithItsGroups();
        Dialog groups = ShadowDialog.getLatestDialog();
        // Waiting for one tick, from 5 seconds to 4, makes it visible whether reopening starts
        // again or carries on.
        StandInServer.idleUntil(() -> "还剩1小时2分钟4秒".equals(firstGroupsTime(groups)));
        groups.findViewById(R.id.ll_close).performClick();

        // The same title opens the groups again, and the same dialog object is shown again.
        controller.get().findViewById(R.id.ll_pin_body_title).performClick();
        StandInServer.idleUntil(groups::isShowing);
        // The dialog shows 5 seconds again rather than 4, so it counts from the list it now has
        // and does not resume the old count.
        assertEquals("还剩1小时2分钟5秒", firstGroupsTime(groups));
        controller.destroy();
    }

    /** Opens good G5 and taps its groups, so that the groups dialog shows. */
    private static ActivityController<GroupBuyingGoodsDetailsActivity> openWithItsGroups() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyingGoodsDetailsActivity.class)
                .putExtra("goods_id", "G5");
        ActivityController<GroupBuyingGoodsDetailsActivity> controller =
                Robolectric.buildActivity(GroupBuyingGoodsDetailsActivity.class, intent).setup();
        Activity good = controller.get();
        // 李四 shows once the group list has arrived, so the tap below has groups to open.
        StandInServer.idleUntil(() -> shows(good.getWindow().getDecorView(), "李四"));
        good.findViewById(R.id.ll_pin_body_title).performClick();
        // The type check makes sure the dialog found is the groups list and not some other dialog.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogGroupBuyingGoodsDetailsTuanList
                && ShadowDialog.getLatestDialog().isShowing());
        return controller;
    }

    /** Lays out the groups dialog's list and gives the countdown its first row shows. */
    private static String firstGroupsTime(Dialog groups) {
        // A RecyclerView creates its rows only during layout. Without the measure and layout at
        // 1080 by 960, getChildAt(0) would return null.
        RecyclerView rows = groups.findViewById(R.id.listview);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 960);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
    }

    @Test
    public void aGoodWithOneOpenGroupShowsItAlone() throws Exception {
        // This test needs different answers, so the shared server is swapped, and the finally
        // block restores an "orders" server for later tests and for the class teardown.
        server.close();
        server = new StandInServer("one_open_group");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyingGoodsDetailsActivity.class)
                    .putExtra("goods_id", "G5");
            ActivityController<GroupBuyingGoodsDetailsActivity> controller =
                    Robolectric.buildActivity(GroupBuyingGoodsDetailsActivity.class, intent).setup();
            Activity good = controller.get();
            View root = good.getWindow().getDecorView();
            // With one open group, the count line reads 1.
            StandInServer.idleUntil(() -> shows(root, "1人在拼团，可直接参与"));
            assertTrue(shows(root, "李四"));
            // The unused second group's slot is INVISIBLE, not GONE, so it keeps its space.
            assertEquals(View.INVISIBLE, good.findViewById(R.id.item2).getVisibility());
            controller.destroy();
        } finally {
            server.close();
            server = new StandInServer("orders");
        }
    }

    @Test
    public void theOrderListConfirmsAReceiptOpensAReviewAndTheDetails() throws Exception {
        // The starting index keeps firstSince from returning a request sent by an earlier test.
        int from = server.requests.size();
        Activity list = Robolectric.buildActivity(GroupBuyingOrderListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "确认收货") && shows(root, "去评价"));
        String first = firstSince(server, "/app/pintuan/order_list", from);
        // The first load asks for status -1, user 7 and page 1.
        assertTrue(first, first.contains("status=-1") && first.contains("user_id=7") && first.contains("p=1"));

        // Counting before the confirmation means the wait below is met only by a reload that
        // follows it.
        int loads = requests(server, "/app/pintuan/order_list").size();
        findText(root, "确认收货").performClick();
        // Confirming the receipt needs the yes button of the dialog that the tap opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        StandInServer.idleUntil(() -> requests(server, "/app/pintuan/order_list").size() > loads);
        assertTrue(last(server, "/app/pintuan/confirm_order").contains("order_id=T1"));

        // The list has been rebuilt by the reload, so the review button is looked up again.
        StandInServer.idleUntil(() -> shows(root, "去评价"));
        findText(root, "去评价").performClick();
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsEvaluateActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("T2", review.getStringExtra("order_id"));
        assertTrue(review.getBooleanExtra("from_group_buying", false));

        // The row is tapped through its item_body container, found from the text that holds order
        // T1's id.
        ancestor(findText(root, "订单ID:T1"), R.id.item_body).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(GroupBuyingOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("T1", details.getStringExtra("order_id"));
    }

    @Test
    public void theLastTabFiltersRestockedOrdersAndIsTheOneHighlighted() throws Exception {
        Activity list = Robolectric.buildActivity(GroupBuyingOrderListActivity.class).setup().get();
        list.findViewById(R.id.ll_7).performClick();
        // The seventh tab asks for status 10.
        StandInServer.idleUntil(() -> last(server, "/app/pintuan/order_list").contains("status=10"));
        int app = list.getResources().getColor(R.color.color_app);
        // Only the selected tab takes the app colour; the first tab no longer has it.
        assertEquals(app, ((TextView) list.findViewById(R.id.tv_7)).getCurrentTextColor());
        assertTrue(app != ((TextView) list.findViewById(R.id.tv_1)).getCurrentTextColor());
    }

    @Test
    public void anOrdersDetailsShowItsStateAndMembersForAFormingGroup() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyingOrderDetailsActivity.class)
                .putExtra("order_id", "T1");
        Activity details = Robolectric.buildActivity(GroupBuyingOrderDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        // The state text appears once order_detail has been applied, and the tracking request
        // logistic4 is sent for the same order.
        StandInServer.idleUntil(() -> shows(root, "已付款，待成团"));
        assertTrue(last(server, "/app/pintuan/order_detail").contains("order_id=T1"));
        assertTrue(last(server, "/app/change_point/logistic4").contains("order_id=T1"));
        // The line shows 12.5 times 3 items, which is 37.5, with two decimals.
        assertTrue(shows(root, "12.5元 X 3件 = 37.50元"));
        assertTrue(shows(root, "包邮"));
        // No shipping time is shown while the group is still forming.
        assertEquals(View.GONE, details.findViewById(R.id.ll_fahuo_time).getVisibility());

        details.findViewById(R.id.ll_pintuan_people).performClick();
        // Tapping the members fetches TU9's photos and shows a dialog naming the group's leader.
        StandInServer.idleUntil(() -> !requests(server, "/app/pintuan/get_group_photo").isEmpty()
                && ShadowDialog.getLatestDialog() != null);
        assertTrue(last(server, "/app/pintuan/get_group_photo").contains("tuan_id=TU9"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "参与李四的拼团"));
    }
}
