/*
 * Drives four pay screens under Robolectric against one StandInServer shared by the class: the
 * YellowCarPayActivity renewal, the commission release, the red packet post and the station
 * renewal. Each test opens its screen and makes the choice that fixes the price. It then submits,
 * picks a row in the pay-way dialog through payWith, and checks the parameters of the order and
 * pay requests. confirm then presses the success dialog, after which the screen must be finishing
 * and must have sent the matching refresh broadcast, found by broadcast in Robolectric's record of
 * sent intents. One test checks that a post without a place sends nothing.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.List;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.layout;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.param;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay screens: the service recharge, the commission release, the
 * red packet release and the station renewal. Each places its order, asks the pay ways and pays.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {
    /**
     * Static, so every test uses the one server that is created before the class runs and closed
     * after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("pay");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Stores user 7 before each test; the station renewal sends it as user_id.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    /** Waits for the pay-way dialog, picks the row and confirms; returns the dialog. */
    private static Dialog payWith(int row) throws Exception {
        // Waits until the newest dialog is showing and has the ll_pay_money row, the mark of the
        // pay-way dialog. The dialog is returned so that a caller can read the amount it showed.
        StandInServer.idleUntil(() -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.ll_pay_money) != null);
        Dialog pay = latestDialog();
        pay.findViewById(row).performClick();
        pay.findViewById(R.id.tv_sure).performClick();
        return pay;
    }

    /** Waits for the one-button dialog showing message and presses its button. */
    private static void confirm(String message) throws Exception {
        // Matching on the message, and not only on tv_sure, keeps the pay-way dialog, which also
        // has tv_sure, from being pressed in its place.
        StandInServer.idleUntil(() -> latestDialog() != null && latestDialog().isShowing()
                && findText(layout(latestDialog().getWindow().getDecorView()), message) != null);
        latestDialog().findViewById(R.id.tv_sure).performClick();
    }

    private static boolean broadcast(String action) {
        // Scans every broadcast the application sent and returns true as soon as one has exactly
        // the given action, otherwise false.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (Intent i : sent) {
            if (action.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRenewalOrdersThePickedOptionPaysWithBalanceAndTellsTheProfile() throws Exception {
        // As the profile's "more" dialog opens it for a running cloud shop.
        int asked = requests(server, "/app/user_next/pay_type_list").size();
        // type 3 and is_car 1 make the button read 立即续费, and the pay type list is requested with
        // type 3.
        Activity screen = open(YellowCarPayActivity.class, intent(YellowCarPayActivity.class, "type", "3", "is_car", "1"));
        assertEquals("立即续费", text(screen, R.id.tv_pay));
        assertEquals("3", param(waitForRequest(server, "/app/user_next/pay_type_list", asked), "type"));
        // Clicks the row holding 年卡; its option comes back in car_order as id 2 and price 298.
        row(waitForText(screen, "年卡")).performClick();

        int paid = requests(server, "/app/laifu/pay_log").size();
        screen.findViewById(R.id.tv_pay).performClick();
        Dialog pay = payWith(R.id.ll_pay_money);
        // The pay dialog shows the option's 298 as 298.00元.
        assertEquals("298.00元", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        String sent = waitForRequest(server, "/app/laifu/pay_log", paid);
        // The balance row is sent as payType 3. The pay log's type 3 matches the intent's type.
        assertEquals("3", param(sent, "payType"));
        assertEquals("Y55", param(sent, "logId"));
        assertEquals("3", param(sent, "type"));
        String order = last(server, "/app/user_next/car_order");
        assertEquals("2", param(order, "id"));
        assertEquals("298", param(order, "price"));

        confirm("支付成功");
        assertTrue(screen.isFinishing());
        // A successful renewal sends two broadcasts, and both must be present.
        assertTrue(broadcast("com.valnora.laifucun.updata.yellow_car_pay_new_order"));
        assertTrue(broadcast("com.valnora.laifucun.updata.MINE_YELLOW_CAR"));
    }

    @Test
    public void aCommissionReleaseOrdersThePickedAmountPaysAndRefreshesTheShareList() throws Exception {
        Activity screen = open(RedPacketShareReleaseActivity.class, intent(RedPacketShareReleaseActivity.class));
        // The explanation text appearing shows that the screen has loaded.
        waitForText(screen, "分享佣金说明");

        // Submit opens an amount dialog; 50 is picked and confirmed before the pay-way dialog
        // appears.
        screen.findViewById(R.id.tv_submit).performClick();
        View amounts = layout(latestDialog().getWindow().getDecorView());
        findText(amounts, "50").performClick();
        latestDialog().findViewById(R.id.tv_sure).performClick();

        int paid = requests(server, "/app/laifu/pay_log").size();
        // Paying by ll_pay_ali is sent as code 2, while the ll_pay_money row gives code 3 in the
        // tests below.
        payWith(R.id.ll_pay_ali);
        String sent = waitForRequest(server, "/app/laifu/pay_log", paid);
        // The commission order goes to yong_tj with type_id 12.
        assertEquals("12", param(last(server, "/app/yong/yong_tj"), "type_id"));
        assertEquals("2", param(sent, "code"));
        assertEquals("YJ1", param(sent, "order_id"));
        // money repeats the picked 50, and money_type marks the payment as yongjin.
        assertEquals("50", param(sent, "money"));
        assertEquals("yongjin", param(sent, "money_type"));

        confirm("支付成功");
        assertTrue(screen.isFinishing());
        assertTrue(broadcast("com.valnora.laifucun.REFRESH_RED_PACKET_SHARE"));
    }

    @Test
    public void aRedPacketPostGoesWithItsKindPlaceAndRegionAndIsPaidAfterThePassword() throws Exception {
        ReleaseInforMationActivity screen = open(ReleaseInforMationActivity.class, intent(ReleaseInforMationActivity.class));
        // Picking the 优惠券红包 kind shows the coupon block and its full_price field; the cash kind in
        // the next test leaves it hidden.
        waitForText(screen, "优惠券红包").performClick();
        assertTrue(screen.findViewById(R.id.ll_coupon).isShown());

        ((EditText) screen.findViewById(R.id.et_content)).setText("开业大吉");
        ((EditText) screen.findViewById(R.id.et_hong_num)).setText("10");
        ((EditText) screen.findViewById(R.id.et_hong_money)).setText("100");
        ((EditText) screen.findViewById(R.id.et_full_price)).setText("50");
        // The location row opens RedPacketMapLocationActivity. Its RESULT_OK reply carries the
        // place in the back_* extras.
        screen.findViewById(R.id.tv_location).performClick();
        Intent map = nextStarted(screen);
        assertEquals(RedPacketMapLocationActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(screen).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("back_addr", "东村广场")
                .putExtra("back_lat", "38.0").putExtra("back_lng", "114.5").putExtra("back_type", "4")
                .putExtra("back_prive_name", "河北省").putExtra("back_city_name", "石家庄市")
                .putExtra("back_area_name", "长安区").putExtra("back_adcode", "130102"));
        screen.findViewById(R.id.tv_region).performClick();
        // The second entry of the region dialog sets 本村, which is sent as quyu 0.
        latestDialog().findViewById(R.id.tv_body2).performClick();
        assertEquals("本村", text(screen, R.id.tv_region));

        int submitted = requests(server, "/app/laifu/fabu_new").size();
        screen.findViewById(R.id.btn_submit).performClick();
        String post = waitForRequest(server, "/app/laifu/fabu_new", submitted);
        // The coupon kind is sent as post_type 3, and back_type 4 as type. zuo_x takes back_lng
        // 114.5 and zuo_y takes back_lat 38.0.
        assertEquals("3", param(post, "post_type"));
        assertEquals("0", param(post, "quyu"));
        assertEquals("4", param(post, "type"));
        assertEquals("114.5", param(post, "zuo_x"));
        assertEquals("38.0", param(post, "zuo_y"));
        // The address arrives URL-encoded in the request, so it is decoded before it is compared.
        assertEquals("东村广场", URLDecoder.decode(param(post, "address"), "UTF-8"));
        assertEquals("50", param(post, "full_price"));

        payWith(R.id.ll_pay_money);
        // Paying from the balance opens a password dialog, and the pay log goes out only after the
        // digits are typed. The count is therefore taken after the dialog appears.
        StandInServer.idleUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.et_psw) != null);
        int paid = requests(server, "/app/laifu/pay_log").size();
        ((EditText) latestDialog().findViewById(R.id.et_psw)).setText("654321");
        String sent = waitForRequest(server, "/app/laifu/pay_log", paid);
        assertEquals("654321", param(last(server, "/app/user_laifu/check_pwd"), "pay_password"));
        // The password is checked first; the pay then goes out with code 3, order HB9 and
        // money_type hongbao.
        assertEquals("3", param(sent, "code"));
        assertEquals("HB9", param(sent, "order_id"));
        assertEquals("hongbao", param(sent, "money_type"));

        confirm("支付成功");
        assertTrue(screen.isFinishing());
        assertTrue(broadcast("com.valnora.laifucun.updata.REFRESH_REDPACKET_MAP"));
    }

    @Test
    public void aPostWithoutAPlaceIsNotSent() throws Exception {
        ReleaseInforMationActivity screen = open(ReleaseInforMationActivity.class, intent(ReleaseInforMationActivity.class));
        // The cash kind without a place: the coupon block stays hidden, and submit must stop
        // before any request.
        waitForText(screen, "现金红包").performClick();
        ((EditText) screen.findViewById(R.id.et_content)).setText("开业大吉");
        ((EditText) screen.findViewById(R.id.et_hong_num)).setText("10");
        ((EditText) screen.findViewById(R.id.et_hong_money)).setText("100");
        assertFalse(screen.findViewById(R.id.ll_coupon).isShown());

        int submitted = requests(server, "/app/laifu/fabu_new").size();
        screen.findViewById(R.id.btn_submit).performClick();
        // The 请选择位置 toast appears, and the post count is unchanged, so no fabu_new request was
        // sent.
        assertEquals("请选择位置", toast());
        assertEquals(submitted, requests(server, "/app/laifu/fabu_new").size());
    }

    @Test
    public void theStationRenewalShowsTheOfferAndPaysAfterTheAgreement() throws Exception {
        Activity screen = open(StationRenewActivity.class, intent(StationRenewActivity.class));
        // 东村 appearing shows that the offer has loaded: ¥199 for 1年.
        waitForText(screen, "东村");
        assertEquals("¥199", text(screen, R.id.tv_price));
        assertEquals("1年", text(screen, R.id.tv_buy_year));

        // Pay first opens an agreement dialog; the checkbox is ticked before its submit leads on
        // to the pay-way dialog.
        screen.findViewById(R.id.tv_pay).performClick();
        Dialog agreement = latestDialog();
        ((CheckBox) agreement.findViewById(R.id.checkBox)).setChecked(true);
        agreement.findViewById(R.id.tv_submit).performClick();

        // This screen pays through station_buy instead of pay_log, with code 3 for the balance and
        // the stored user id.
        int paid = requests(server, "/app/service_station/station_buy").size();
        payWith(R.id.ll_pay_money);
        String sent = waitForRequest(server, "/app/service_station/station_buy", paid);
        assertEquals("3", param(sent, "code"));
        assertEquals("7", param(sent, "user_id"));

        // The success text here is 续费成功, and the refresh goes to the MINE action.
        confirm("续费成功");
        assertTrue(screen.isFinishing());
        assertTrue(broadcast("com.valnora.laifucun.updata.MINE"));
    }
}
