/*
 * Drives the local-merchant screens under Robolectric against one StandInServer shared by the
 * whole class, checking both what each screen sends and what it shows or starts next. Each test
 * opens an activity and waits for the request to appear in the server's request log. It then reads
 * that request as a string and checks its parameters. Finally it idles the main looper until the
 * reply has been handled before clicking on. The log is cleared and user_id 7 is stored in shared
 * preferences before every test, so the first logged request for a path belongs to the running
 * test and carries user_id=7. Later screens are opened directly with the intent the earlier screen
 * started, not by real navigation.
 */
package com.valnora.laifucun.actview;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.LocalMerchantsListBean;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.widget.PayPasswordDialog;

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
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The local merchants: the list, a shop's details, paying it, and the upload steps of the
 * merchant application.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMerchantsScreensTest {
    /**
     * Shared by every test in the class; it is static because JUnit's class-level hooks are static
     * methods.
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
        // Stored before each test so the screens see a logged-in user; the request checks below
        // look for user_id=7.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Before
    public void clearRequests() {
        // Without this, a request logged by an earlier test for the same path would be the one
        // get(0) returns.
        server.requests.clear();
    }

    @Test
    public void theListOpensAShopWhoseDetailsLeadToItsCheckout() throws Exception {
        LocalMerchantsListActivity list = open(LocalMerchantsListActivity.class, null);
        waitForRequest(server, "/app/shop/bd_shop_list", 0);
        String request = requests(server, "/app/shop/bd_shop_list").get(0);
        // The first page is asked for, hence p=1; the request text is passed as the assertion
        // message so a failure shows what was actually sent.
        assertTrue(request, request.contains("user_id=7") && request.contains("p=1"));
        // The adapter fills only after the reply is handled; clicking a row before then would find
        // no row to click.
        StandInServer.idleUntil(() -> list.adapter.getData().size() > 0);

        clickRow(list.recyclerView, 0);
        // The started intent is captured rather than followed, then handed to open below, so the
        // details screen gets exactly the extras the list put in.
        Intent details = nextStarted(list);
        assertEquals(LocalMerchantsDetailsActivity.class.getName(), details.getComponent().getClassName());

        LocalMerchantsDetailsActivity shop = open(LocalMerchantsDetailsActivity.class, details);
        assertEquals("老李面馆", ((TextView) shop.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("休息中", ((TextView) shop.findViewById(R.id.tv_time)).getText().toString());
        shop.findViewById(R.id.tv_pay).performClick();
        Intent pay = nextStarted(shop);
        assertEquals(LocalMerchantsDetailsPayActivity.class.getName(), pay.getComponent().getClassName());
        // The details screen passes the whole shop record as a serializable "data" extra; its
        // shop_id 31 is what the payment request later sends as shop_id=31.
        assertEquals("31", ((LocalMerchantsListBean.ListData) pay.getSerializableExtra("data")).getShop_id());
    }

    @Test
    public void payingChecksThePayPasswordAndSendsTheAmountToTheShop() throws Exception {
        // Builds the record the details screen would pass, so payment can be tested on its own;
        // only the id and name are set.
        LocalMerchantsListBean.ListData data = new LocalMerchantsListBean.ListData();
        data.setShop_id("31");
        data.setShop_name("老李面馆");
        Intent intent = new Intent();
        intent.putExtra("data", data);
        LocalMerchantsDetailsPayActivity pay = open(LocalMerchantsDetailsPayActivity.class, intent);

        pay.findViewById(R.id.tv_pay).performClick();
        // With the amount empty, the pay button only shows this prompt and nothing is sent.
        assertEquals("请输入消费金额", toast());

        ((EditText) pay.findViewById(R.id.et_money)).setText("25.5");
        // Choosing ll_wx is what later appears as code=wx in the payment request.
        pay.findViewById(R.id.ll_wx).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // Paying first asks the server about the pay password; the password dialog shows only
        // after that reply, hence the idle that follows.
        waitForRequest(server, "/app/user_laifu/is_pwd", 0);
        StandInServer.idleUntil(() -> latestDialog() instanceof PayPasswordDialog);

        ((EditText) latestDialog().findViewById(R.id.et_psw)).setText("123456");
        // Entering the password submits it without any button press: the check request goes out
        // and, after it, the payment request.
        waitForRequest(server, "/app/user_laifu/check_pwd", 0);
        waitForRequest(server, "/app/shop/pay_log", 0);
        String request = requests(server, "/app/shop/pay_log").get(0);
        // The amount is sent exactly as typed, so 25.5 appears as need_pay=25.5.
        assertTrue(request, request.contains("user_id=7") && request.contains("code=wx")
                && request.contains("shop_id=31") && request.contains("need_pay=25.5"));

        // The success dialog is told apart from the password dialog by having a tv_sure view.
        StandInServer.idleUntil(() -> latestDialog().findViewById(R.id.tv_sure) != null);
        Dialog done = latestDialog();
        assertEquals("支付成功", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        done.findViewById(R.id.tv_sure).performClick();
        // Confirming the success dialog finishes the pay screen.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theIdStepAsksForEachFieldAndPhotoInTurn() throws Exception {
        LocalMerchantsApplyIDActivity id = open(LocalMerchantsApplyIDActivity.class, null);
        // The ID step fetches an upload token on opening; the test waits until the field holds the
        // value it expects, beginning with "ak:", before checking the form.
        waitForRequest(server, "/app/user_laifu/get_qiniu_token", 0);
        StandInServer.idleUntil(() -> id.qiNiuToken != null && id.qiNiuToken.startsWith("ak:"));

        // The top-right text acts as the step's submit; with everything empty the first prompt is
        // for the name.
        id.findViewById(R.id.text_right).performClick();
        assertEquals("请输入身份证真实姓名", toast());
        ((EditText) id.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) id.findViewById(R.id.et_id)).setText("110101199001011234");
        id.findViewById(R.id.text_right).performClick();
        // With name and number filled, the next missing item reported is the front photo, so items
        // are checked in a fixed order and the step stays open.
        assertEquals("请上传身份证正面", toast());
        assertTrue(!id.isFinishing());
    }

    @Test
    public void thePhotoStepsRefuseToFinishWithoutPhotos() throws Exception {
        // Each photo step is opened fresh and submitted empty, and each one refuses with its own
        // prompt.
        LocalMerchantsApplyLogoActivity logo = open(LocalMerchantsApplyLogoActivity.class, null);
        logo.findViewById(R.id.text_right).performClick();
        assertEquals("请选择LOGO", toast());

        LocalMerchantsApplyShopActivity shop = open(LocalMerchantsApplyShopActivity.class, null);
        shop.findViewById(R.id.text_right).performClick();
        assertEquals("请选择店铺照", toast());

        LocalMerchantsApplyIndoorActivity indoor = open(LocalMerchantsApplyIndoorActivity.class, null);
        indoor.findViewById(R.id.text_right).performClick();
        // The indoor step's prompt names its allowed range of 2 to 10 pictures.
        assertEquals("请上传2-10张室内图", toast());

        LocalMerchantsApplyLincenseActivity license = open(LocalMerchantsApplyLincenseActivity.class, null);
        license.findViewById(R.id.text_right).performClick();
        // The license step's first refusal is for the credit code, not a photo.
        assertEquals("请输入统一社会信用代码", toast());

        // Tapping a photo opens the one-image picker.
        logo.findViewById(R.id.iv_body).performClick();
        Intent picker = nextStarted(logo);
        assertEquals(SelectImageActivity.class.getName(), picker.getComponent().getClassName());
        // maxNum 1 limits the picker to a single image.
        assertEquals(1, picker.getIntExtra("maxNum", 0));
    }

    @Test
    public void theLocationStepShowsTheGivenAddressAndWantsARegion() throws Exception {
        // Address and coordinates arrive as string extras; the address is shown exactly as given.
        LocalMerchantsApplyMapLocationActivity map = open(LocalMerchantsApplyMapLocationActivity.class,
                intent(LocalMerchantsApplyMapLocationActivity.class, "addr", "村口东", "lat", "39.9", "lng", "116.4"));
        assertEquals("村口东", ((TextView) map.findViewById(R.id.tv_addrs)).getText().toString());
        map.findViewById(R.id.text_right).performClick();
        // A region is required even when an address was passed in.
        assertEquals("请选择区域", toast());
        assertTrue(!map.isFinishing());

        // The region chosen in the dialog is what the step hands back.
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.tv_select_city).performClick();
        Dialog regions = latestDialog();
        // The third child of the address container is the list the picks are made on; clicking its
        // first row three times takes the first entry at each of three levels, which gives the
        // province, city and district joined in back_str.
        ListView cities = (ListView) ((ViewGroup) regions.findViewById(R.id.address)).getChildAt(2);
        for (int level = 0; level < 3; level++) {
            cities.performItemClick(null, 0, 0);
        }
        regions.findViewById(R.id.dialog_yes).performClick();
        map.findViewById(R.id.text_right).performClick();
        // The step ends by setting a result intent, not by starting another screen.
        Intent back = shadowOf(map).getResultIntent();
        assertEquals("浙江省杭州市西湖区", back.getStringExtra("back_str"));
        assertEquals("330106", back.getStringExtra("back_area_id"));
        // The latitude handed back is the chosen region's 30.26, not the 39.9 passed in, so
        // picking a region replaces the incoming coordinates.
        assertEquals("30.26", back.getStringExtra("back_lat"));
    }
}
