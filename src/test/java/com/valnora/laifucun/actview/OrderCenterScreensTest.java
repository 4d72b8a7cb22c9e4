package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.global.MyGlobal;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valnora.laifucun.Rev3Screens.awaitRequest;
import static com.valnora.laifucun.Rev3Screens.awaitRequestWith;
import static com.valnora.laifucun.Rev3Screens.clickRow;
import static com.valnora.laifucun.Rev3Screens.extras;
import static com.valnora.laifucun.Rev3Screens.latestDialog;
import static com.valnora.laifucun.Rev3Screens.nextStarted;
import static com.valnora.laifucun.Rev3Screens.open;
import static com.valnora.laifucun.Rev3Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The user's orders (list, actions, details) and the operation centre application.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterScreensTest {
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

    private static TextView rowButton(RecyclerView rv, int position) {
        clickRowLayout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_btn_2);
    }

    private static void clickRowLayout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    @Test
    public void theListOpensOnTheCallersTabAndSwitchesTabs() throws Exception {
        OrderListActivity orders = open(OrderListActivity.class, extras("state", "8"));
        String request = awaitRequest(server, "app/Uniapp/orderList");
        assertTrue(request, request.contains("state=8") && request.contains("page=1"));
        StandInServer.idleUntil(() -> orders.adapter.getData().size() >= 2);

        server.requests.clear();
        orders.findViewById(R.id.ll_9).performClick();
        awaitRequestWith(server, "app/Uniapp/orderList", "state=7", "page=1");

        clickRowLayout(orders.recyclerView);
        orders.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_body).performClick();
        Intent details = nextStarted(orders);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("9002", details.getStringExtra("order_id"));
    }

    @Test
    public void eachRowActionIsConfirmedAndSentForItsOrder() throws Exception {
        OrderListActivity orders = open(OrderListActivity.class, extras("state", "0"));
        StandInServer.idleUntil(() -> orders.adapter.getData().size() >= 2);

        TextView cancel = rowButton(orders.recyclerView, 0);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        latestDialog().findViewById(R.id.dialog_yes).performClick();
        String request = awaitRequest(server, "app/my_order/cancel_order");
        assertTrue(request, request.contains("order_id=9001") && request.contains("uid=7"));

        server.requests.clear();
        TextView received = rowButton(orders.recyclerView, 1);
        assertEquals("确认收货", received.getText().toString());
        received.performClick();
        latestDialog().findViewById(R.id.dialog_yes).performClick();
        request = awaitRequest(server, "app/my_order/ok_order");
        assertTrue(request, request.contains("order_id=9002"));
        // The list is then fetched again from its first page.
        awaitRequestWith(server, "app/Uniapp/orderList", "page=1", "state=0");
    }

    @Test
    public void detailsShowTheOrderTheShopAndTheDelivery() throws Exception {
        OrderDetailsActivity details = open(OrderDetailsActivity.class, extras("order_id", "9002"));
        String request = awaitRequest(server, "app/my_order/get_order_info");
        assertTrue(request, request.contains("order_id=9002"));
        awaitRequest(server, "app/change_point/logistic");
        StandInServer.idleUntil(() -> "已发货".equals(text(details, R.id.tv_status))
                && details.findViewById(R.id.webView).getVisibility() == View.VISIBLE);
        assertEquals("12.5元 X 2件 = 25.00元", text(details, R.id.tv_goods_price));
        assertEquals("5元", text(details, R.id.tv_yunfei));
        assertEquals(View.GONE, details.findViewById(R.id.ll_fahuo_time).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_coupon).getVisibility());

        details.findViewById(R.id.ll_lianxi_shop).performClick();
        Intent dial = nextStarted(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());
    }

    @Test
    public void anOpenAreaLeadsToItsApplicationWhichIsSent() throws Exception {
        MyGlobal.provice_name = "北京市";
        MyGlobal.city_name = "北京市";
        MyGlobal.provice_id = "1";
        MyGlobal.city_id = "10";
        OperationCenterQueryActivity query = open(OperationCenterQueryActivity.class, extras("xieyi", "协议"));
        String request = awaitRequest(server, "app/user_laifu/area_status");
        assertTrue(request, request.contains("city_id=10"));
        StandInServer.idleUntil(() -> query.adapter.getData().size() == 2);

        clickRow(query.recyclerView, 0);
        assertNull(nextStarted(query));
        clickRow(query.recyclerView, 1);
        Intent apply = nextStarted(query);
        assertEquals(OperationCenterApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("北京市北京市西城区", apply.getStringExtra("addrs"));
        assertEquals("102", apply.getStringExtra("area_id"));

        OperationCenterApplyActivity form = open(OperationCenterApplyActivity.class, apply);
        assertEquals("北京市北京市西城区", text(form, R.id.tv_addrs));
        ((EditText) form.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_wx_code)).setText("wx7");
        ((EditText) form.findViewById(R.id.et_intro)).setText("本地人");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请阅读并同意运营中心申请协议", toast());
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        form.findViewById(R.id.tv_submit).performClick();
        request = awaitRequest(server, "app/user_laifu/center_apply");
        assertTrue(request, request.contains("provice_id=1") && request.contains("city_id=10")
                && request.contains("area_id=102") && request.contains("wx_num=wx7"));
        StandInServer.idleUntil(form::isFinishing);
        assertEquals("申请已提交", toast());
    }

    @Test
    public void theResultShowsAPendingOrARefusedApplication() {
        OperationCenterResultActivity pending = open(OperationCenterResultActivity.class, extras("type", "0", "des", "北京市西城区"));
        assertEquals("审核中", text(pending, R.id.tv_title_body));
        assertEquals("北京市西城区", text(pending, R.id.tv_center));

        OperationCenterResultActivity refused = open(OperationCenterResultActivity.class, extras("type", "1", "des", "资料不全"));
        assertEquals("审核失败", text(refused, R.id.tv_title_body));
        assertEquals("拒绝原因：资料不全", text(refused, R.id.tv_des));
    }
}
