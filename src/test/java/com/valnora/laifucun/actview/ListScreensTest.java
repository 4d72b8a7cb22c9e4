/*
 * Checks six small list and form screens under Robolectric against one StandInServer shared by the
 * class, using the Screens helpers to open activities, wait for texts and read requests. Where a
 * click should trigger a reload, the test records the request count first and then waits for a
 * later request carrying the given parameters, so requests left by other tests cannot satisfy the
 * check. Screens that hand back a result are tested by taking the result from the finishing
 * activity and delivering it to the activity that started it.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowActivity;

import java.net.URLDecoder;

import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.param;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForRequestWith;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The small list and form screens: the wallet's money log, the store's
 * profit details and order list, the fudou goods list, the shop label picker and the shop name form.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Shared by every test in the class, so request counts are taken before each action instead of
     * assuming an empty log.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("lists");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Only the preference is set here; the requests checked below carry user_id=7.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void theMoneyLogShowsItsRowsAndReloadsForThePickedKind() throws Exception {
        Activity screen = open(ProfitListActivity.class, intent(ProfitListActivity.class));
        waitForText(screen, "-50.00");
        // The first load asks for page 1; param pulls one parameter out of a logged request.
        assertEquals("1", param(requests(server, "/app/user_laifu/user_money_logs").get(0), "p"));

        // Recorded so waitForRequestWith looks only at requests sent after the kind change.
        int before = requests(server, "/app/user_laifu/user_money_logs").size();
        screen.findViewById(R.id.tv_type).performClick();
        // The third option of the kind dialog must relabel the field "掌柜收益" and reload with type=3
        // from page 1.
        latestDialog().findViewById(R.id.tv_body3).performClick();
        assertEquals("掌柜收益", text(screen, R.id.tv_type));
        waitForRequestWith(server, "/app/user_laifu/user_money_logs", before, "type=3", "p=1", "user_id=7");
    }

    @Test
    public void theStoreProfitDetailsShowTheTotalsAndEachPeriod() throws Exception {
        Activity screen = open(PreferredStoreProfitDetialsActivity.class, intent(PreferredStoreProfitDetialsActivity.class));
        // Once one total is shown, the other figures are read straight away, so they must be
        // filled in from the same reply.
        waitForText(screen, "880.00");
        assertEquals("120.50", text(screen, R.id.tv_ktx_price));
        assertEquals("3.00", text(screen, R.id.tv_js_jin));
        assertEquals("11.00", text(screen, R.id.tv_yg_syue));
        assertEquals("7", param(last(server, "/app/small_shop/my_fenhong"), "user_id"));
    }

    @Test
    public void theStoreOrderListShowsProfitAndReturnRowsAndFiltersByTab() throws Exception {
        Activity screen = open(PreferredStoreOrderListActivity.class, intent(PreferredStoreOrderListActivity.class));
        waitForText(screen, "收益5元");
        // The list must show both a profit row and a return row.
        waitForText(screen, "退单3元");

        int before = requests(server, "/app/small_shop/order_list_type").size();
        // The third tab sends type=2 and starts again from page 1.
        screen.findViewById(R.id.tv_tab_3).performClick();
        waitForRequestWith(server, "/app/small_shop/order_list_type", before, "type=2", "p=1");
    }

    @Test
    public void theFudouGoodsListShowsPricesAndOpensTheTappedGoods() throws Exception {
        Activity screen = open(FudouAreaShopListActivity.class, intent(FudouAreaShopListActivity.class));
        waitForText(screen, "+50");
        String first = requests(server, "/app/Integral_shop/goods_list").get(0);
        // The first goods load asks with order=0.
        assertEquals("0", param(first, "order"));

        // The tapped row must open FudouGoodsDetailsActivity with goods id 301 from the server
        // reply.
        row(waitForText(screen, "福豆香油")).performClick();
        Intent details = nextStarted(screen);
        assertEquals(FudouGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("301", details.getStringExtra("goods_id"));
    }

    @Test
    public void thePickedLabelsGoBackToTheApplicationForm() throws Exception {
        Activity form = open(LocalMerchantsApply3Activity.class, intent(LocalMerchantsApply3Activity.class));
        form.findViewById(R.id.tv_label).performClick();
        // The started intent is kept so the picker's result can later be delivered back against
        // it.
        Intent asked = nextStarted(form);

        Activity picker = open(LocalMerchantsApplyLabelListActivity.class, asked);
        row(waitForText(picker, "干净")).performClick();
        row(waitForText(picker, "停车方便")).performClick();
        // The two picks are joined with a comma into back_str, in the order they were tapped, as
        // asserted below.
        picker.findViewById(R.id.tv_sure).performClick();

        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals("干净,停车方便", shadow.getResultIntent().getStringExtra("back_str"));
        // receiveResult hands the picker's result to the form; the form then shows "已选择" rather
        // than the label names.
        shadowOf(form).receiveResult(asked, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("已选择", text(form, R.id.tv_label));
    }

    @Test
    public void aNewShopNameIsSavedAndTheShopIsToldToReload() throws Exception {
        Activity settings = open(PreferredStoreMyShopSetActivity.class, intent(PreferredStoreMyShopSetActivity.class));
        settings.findViewById(R.id.ll_change_name).performClick();
        // The edit screen is opened with the intent the settings screen started.
        Activity screen = open(PreferredStoreMyShopSetEditNameActivity.class, nextStarted(settings));

        ((EditText) screen.findViewById(R.id.et_name)).setText("老王小卖部");
        // get(before) below then reads the first small_shop_img request sent after the save click.
        int before = requests(server, "/app/small_shop/small_shop_img").size();
        screen.findViewById(R.id.text_right).performClick();
        StandInServer.idleUntil(screen::isFinishing);

        String sent = requests(server, "/app/small_shop/small_shop_img").get(before);
        // The name arrives URL-encoded, so it is decoded as UTF-8 before comparing.
        assertEquals("老王小卖部", URLDecoder.decode(param(sent, "name"), "UTF-8"));
        assertEquals("修改成功", toast());
        // After saving, a broadcast with this action must have been sent so the shop screen
        // reloads.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.valnora.laifucun.updata.Preferred_store_my_shop".equals(i.getAction())));
    }
}
