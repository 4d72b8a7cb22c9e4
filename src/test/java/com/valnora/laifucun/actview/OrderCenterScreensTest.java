/*
 * Robolectric checks of the order screens and the operation-centre application. The order list is
 * driven by a state tab and a page number. Row buttons go through a confirm dialog before their
 * request is sent, and the list reloads afterwards. The details screen combines the order-info and
 * logistics responses. The application path starts from MyGlobal's province and city, which both
 * the area query and the submitted form read, and the chosen area is passed on in intent extras.
 * Rows are reached by measuring and laying out the RecyclerView first, because it has no children
 * before that.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.global.MyGlobal;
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
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForRequestWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The user's orders (list, actions, details, the shop complaint) and the operation centre
 * application.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterScreensTest {
    /**
     * One server is shared by every test in the class, and its request log is cleared before each
     * test.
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
        // The action requests are expected to carry this value as uid=7.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Before
    public void clearRequests() {
        server.requests.clear();
    }

    /**
     * Lays the list out, then returns the second action button of the row at position; each test
     * checks the button's label before clicking it.
     */
    private static TextView rowButton(RecyclerView rv, int position) {
        clickRowLayout(rv);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the layout pass above must run first.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_btn_2);
    }

    /**
     * This helper only measures and lays out the list; it performs no click.
     */
    private static void clickRowLayout(RecyclerView rv) {
        // The list is given exactly 1080 by 4000 pixels, tall enough for the rows the tests touch.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }

    @Test
    public void theListOpensOnTheCallersTabAndSwitchesTabs() throws Exception {
        // State 8 comes from the caller's extra and is passed straight to the request with page 1.
        OrderListActivity orders = open(OrderListActivity.class, intent(OrderListActivity.class, "state", "8"));
        waitForRequest(server, "/app/Uniapp/orderList", 0);
        String request = requests(server, "/app/Uniapp/orderList").get(0);
        assertTrue(request, request.contains("state=8") && request.contains("page=1"));
        StandInServer.idleUntil(() -> orders.adapter.getData().size() >= 2);

        server.requests.clear();
        // Tab ll_9 maps to state 7 and restarts from page 1.
        orders.findViewById(R.id.ll_9).performClick();
        waitForRequestWith(server, "/app/Uniapp/orderList", 0, "state=7", "page=1");

        clickRowLayout(orders.recyclerView);
        // Row 1's body opens the details for order id 9002.
        orders.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_body).performClick();
        Intent details = nextStarted(orders);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("9002", details.getStringExtra("order_id"));
    }

    @Test
    public void eachRowActionIsConfirmedAndSentForItsOrder() throws Exception {
        OrderListActivity orders = open(OrderListActivity.class, intent(OrderListActivity.class, "state", "0"));
        StandInServer.idleUntil(() -> orders.adapter.getData().size() >= 2);

        // Row 0's second button reads 取消订单 and cancels order 9001.
        TextView cancel = rowButton(orders.recyclerView, 0);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        // The request is sent only after the confirm dialog's yes is clicked.
        latestDialog().findViewById(R.id.dialog_yes).performClick();
        waitForRequest(server, "/app/my_order/cancel_order", 0);
        String request = requests(server, "/app/my_order/cancel_order").get(0);
        // Both the order id and the uid from login are sent.
        assertTrue(request, request.contains("order_id=9001") && request.contains("uid=7"));

        server.requests.clear();
        // Row 1's second button confirms receipt of order 9002.
        TextView received = rowButton(orders.recyclerView, 1);
        assertEquals("确认收货", received.getText().toString());
        received.performClick();
        latestDialog().findViewById(R.id.dialog_yes).performClick();
        waitForRequest(server, "/app/my_order/ok_order", 0);
        request = requests(server, "/app/my_order/ok_order").get(0);
        assertTrue(request, request.contains("order_id=9002"));
        // The list is then fetched again from its first page.
        waitForRequestWith(server, "/app/Uniapp/orderList", 0, "page=1", "state=0");
    }

    @Test
    public void detailsShowTheOrderTheShopAndTheDelivery() throws Exception {
        OrderDetailsActivity details = open(OrderDetailsActivity.class,
                intent(OrderDetailsActivity.class, "order_id", "9002"));
        // The order info and its logistics are fetched separately.
        waitForRequest(server, "/app/my_order/get_order_info", 0);
        String request = requests(server, "/app/my_order/get_order_info").get(0);
        assertTrue(request, request.contains("order_id=9002"));
        waitForRequest(server, "/app/change_point/logistic", 0);
        // Waits for both the status text and the logistics WebView, since they come from two
        // different responses.
        StandInServer.idleUntil(() -> "已发货".equals(text(details, R.id.tv_status))
                && details.findViewById(R.id.webView).getVisibility() == View.VISIBLE);
        // A unit price of 12.5 times 2 items gives 25.00, shown with two decimals.
        assertEquals("12.5元 X 2件 = 25.00元", text(details, R.id.tv_goods_price));
        assertEquals("5元", text(details, R.id.tv_yunfei));
        // The shipping-time and coupon rows are hidden for this order.
        assertEquals(View.GONE, details.findViewById(R.id.ll_fahuo_time).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_coupon).getVisibility());

        // Contacting the shop opens the dialer with the shop's phone number rather than placing a
        // call.
        details.findViewById(R.id.ll_lianxi_shop).performClick();
        Intent dial = nextStarted(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());
    }

    @Test
    public void theShopComplaintOpensWithItsUploadToken() throws Exception {
        OrderShopReportActivity report = open(OrderShopReportActivity.class,
                intent(OrderShopReportActivity.class, "shop_id", "9", "order_id", "9002"));
        // The complaint screen fetches an upload token when it opens.
        waitForRequest(server, "/app/user_laifu/get_qiniu_token", 0);
        // qiNiuToken is filled from the response, and the prefix check shows it holds the server's
        // value.
        StandInServer.idleUntil(() -> report.qiNiuToken != null);
        assertTrue(report.qiNiuToken, report.qiNiuToken.startsWith("ak:"));
    }

    @Test
    public void anOpenAreaLeadsToItsApplicationWhichIsSent() throws Exception {
        // The area query reads province and city from MyGlobal, so they are set before the screen
        // opens.
        MyGlobal.provice_name = "北京市";
        MyGlobal.city_name = "北京市";
        MyGlobal.provice_id = "1";
        MyGlobal.city_id = "10";
        OperationCenterQueryActivity query = open(OperationCenterQueryActivity.class,
                intent(OperationCenterQueryActivity.class, "xieyi", "协议"));
        // Asks which areas of city 10 are open.
        waitForRequest(server, "/app/user_laifu/area_status", 0);
        String request = requests(server, "/app/user_laifu/area_status").get(0);
        assertTrue(request, request.contains("city_id=10"));
        StandInServer.idleUntil(() -> query.adapter.getData().size() == 2);

        clickRow(query.recyclerView, 0);
        // Row 0 starts nothing; only row 1 leads on to the application.
        assertNull(nextStarted(query));
        clickRow(query.recyclerView, 1);
        Intent apply = nextStarted(query);
        assertEquals(OperationCenterApplyActivity.class.getName(), apply.getComponent().getClassName());
        // addrs joins the province, city and area names, and area_id is the chosen area's id.
        assertEquals("北京市北京市西城区", apply.getStringExtra("addrs"));
        assertEquals("102", apply.getStringExtra("area_id"));

        OperationCenterApplyActivity form = open(OperationCenterApplyActivity.class, apply);
        // The form shows the address extra exactly as given.
        assertEquals("北京市北京市西城区", text(form, R.id.tv_addrs));
        ((EditText) form.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_wx_code)).setText("wx7");
        ((EditText) form.findViewById(R.id.et_intro)).setText("本地人");
        form.findViewById(R.id.tv_submit).performClick();
        // If the agreement box is not checked, submitting only shows this toast.
        assertEquals("请阅读并同意运营中心申请协议", toast());
        ((CheckBox) form.findViewById(R.id.checkBox)).setChecked(true);
        form.findViewById(R.id.tv_submit).performClick();
        waitForRequest(server, "/app/user_laifu/center_apply", 0);
        request = requests(server, "/app/user_laifu/center_apply").get(0);
        // The province and city ids come from MyGlobal, the area from the extra, and wx_num from
        // et_wx_code.
        assertTrue(request, request.contains("provice_id=1") && request.contains("city_id=10")
                && request.contains("area_id=102") && request.contains("wx_num=wx7"));
        // A successful submit closes the form and shows a confirmation toast.
        StandInServer.idleUntil(form::isFinishing);
        assertEquals("申请已提交", toast());
    }

    @Test
    public void theResultShowsAPendingOrARefusedApplication() {
        // Type "0" is the pending state, and des is shown as the centre's area.
        OperationCenterResultActivity pending = open(OperationCenterResultActivity.class,
                intent(OperationCenterResultActivity.class, "type", "0", "des", "北京市西城区"));
        assertEquals("审核中", text(pending, R.id.tv_title_body));
        assertEquals("北京市西城区", text(pending, R.id.tv_center));

        OperationCenterResultActivity refused = open(OperationCenterResultActivity.class,
                intent(OperationCenterResultActivity.class, "type", "1", "des", "资料不全"));
        assertEquals("审核失败", text(refused, R.id.tv_title_body));
        assertEquals("拒绝原因：资料不全", text(refused, R.id.tv_des));
    }
}
