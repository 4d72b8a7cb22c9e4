/*
 * Walks the three pages of a local merchant application and the pickers they open under
 * Robolectric, with one StandInServer for the class. Each page passes what it collected to the
 * next as intent extras, so the page-two and page-three tests start from hand-built intents
 * instead of running the earlier pages. The answer helper clicks a field, captures the started
 * picker intent and delivers the given result under the given request code, so a picker's output
 * can be fed in without running the picker. Submission is tested both on the path that passes and
 * on the refused ones, where a toast appears and no request is sent.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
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
import org.robolectric.shadows.ShadowToast;

import static com.valnora.laifucun.Screens.answer;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.shows;
import static com.valnora.laifucun.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A local merchant's three-page application (商家入驻) and the pickers it opens, through their
 * VMs, models and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMerchantsApplyFamilyTest {
    /**
     * Shared across tests; tests that check a request count take it before acting.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("merchants_apply");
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
    public void pageOnePicksItsPlaceAndPicturesAndHandsAllOnToPageTwo() throws Exception {
        Activity one = Robolectric.buildActivity(LocalMerchantsApply1Activity.class).setup().get();
        Intent place = new Intent().putExtra("back_str", "石桥村1号").putExtra("back_lat", "30.25")
                .putExtra("back_lng", "120.17").putExtra("back_sheng_id", "33")
                .putExtra("back_city_id", "3301").putExtra("back_area_id", "330102");
        // Before any place is chosen the map opens at the fixed coordinates asserted next; after
        // the answer, the address field shows the returned text.
        Intent map = answer(one, R.id.tv_adds, LocalMerchantsApply1Activity.APPLY_ADDRS, place);
        assertEquals(LocalMerchantsApplyMapLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("39.90960456049752", map.getStringExtra("lat"));
        assertEquals("116.3972282409668", map.getStringExtra("lng"));
        assertEquals("石桥村1号", ((TextView) one.findViewById(R.id.tv_adds)).getText().toString());

        // A second visit to the map starts from the place just picked.
        Intent again = answer(one, R.id.tv_adds, LocalMerchantsApply1Activity.APPLY_ADDRS, place);
        // lat, lng and addr now carry the values from the previous result.
        assertEquals("30.25", again.getStringExtra("lat"));
        assertEquals("120.17", again.getStringExtra("lng"));
        assertEquals("石桥村1号", again.getStringExtra("addr"));

        // The category result supplies both levels; cate_id F2 reappears among page two's extras.
        answer(one, R.id.tv_category, LocalMerchantsApply1Activity.APPLY_CATEGORY, new Intent()
                .putExtra("back_str", "餐饮-小吃").putExtra("p_cate_id", "F1").putExtra("cate_id", "F2"));
        answer(one, R.id.tv_logo, LocalMerchantsApply1Activity.APPLY_LOGO, new Intent().putExtra("back_str", "L.png"));
        answer(one, R.id.tv_dianpu, LocalMerchantsApply1Activity.APPLY_SHOP, new Intent().putExtra("back_str", "S.png"));
        answer(one, R.id.tv_shinei, LocalMerchantsApply1Activity.APPLY_INDOOR, new Intent().putExtra("back_str", "I.png"));
        type(one, R.id.et_shop_name, "石桥小吃");
        type(one, R.id.et_name, "郑一");
        type(one, R.id.et_phone, "13800000000");

        // Submitting must start page two with the collected fields and finish page one.
        one.findViewById(R.id.tv_submit).performClick();
        Intent two = shadowOf(one).getNextStartedActivity();
        assertEquals(LocalMerchantsApply2Activity.class.getName(), two.getComponent().getClassName());
        assertEquals("120.17", two.getStringExtra("lng"));
        assertEquals("30.25", two.getStringExtra("lat"));
        // area_id comes from back_area_id in the place result.
        assertEquals("330102", two.getStringExtra("area_id"));
        assertEquals("F2", two.getStringExtra("cate_id"));
        assertEquals("L.png", two.getStringExtra("logo"));
        assertTrue(one.isFinishing());
    }

    @Test
    public void pageOneWithoutAPlaceAsksForIt() throws Exception {
        Activity one = Robolectric.buildActivity(LocalMerchantsApply1Activity.class).setup().get();
        type(one, R.id.et_shop_name, "石桥小吃");
        one.findViewById(R.id.tv_submit).performClick();
        assertEquals("请定位详细地址", ShadowToast.getTextOfLatestToast());
        // No intent is queued, so page two is not opened when the place is missing.
        assertEquals(null, shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void pageTwoAddsItsLicencesAndHandsBothPagesOnToPageThree() throws Exception {
        // Only two of page one's fields are given, which is enough to see them carried through to
        // page three.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalMerchantsApply2Activity.class)
                .putExtra("shop_name", "石桥小吃").putExtra("lng", "120.17");
        Activity two = Robolectric.buildActivity(LocalMerchantsApply2Activity.class, intent).setup().get();
        // Each licence picker returns back_str_* keys; they reappear as fa_*, yyzz_* and jingying
        // extras for page three, as asserted below.
        answer(two, R.id.tv_id, LocalMerchantsApply2Activity.APPLY_ID, new Intent()
                .putExtra("back_str_image", "a,b,c").putExtra("back_str_name", "郑一").putExtra("back_str_id", "ID1"));
        answer(two, R.id.tv_license, LocalMerchantsApply2Activity.APPLY_LINCENSE, new Intent()
                .putExtra("back_str_code", "YY1").putExtra("back_str_name", "小吃公司").putExtra("back_str_img", "Y.png"));
        Intent business = answer(two, R.id.tv_business, LocalMerchantsApply2Activity.APPLY_BUSINESS, new Intent()
                .putExtra("back_str_code", "JY1").putExtra("back_str_name", "小吃公司").putExtra("back_str_img", "J.png"));
        // answer returns the started intent, here the business licence page.
        assertEquals(LocalMerchantsApplyBusinessActivity.class.getName(), business.getComponent().getClassName());
        type(two, R.id.et_phone, "13900000000");

        two.findViewById(R.id.tv_submit).performClick();
        Intent three = shadowOf(two).getNextStartedActivity();
        assertEquals(LocalMerchantsApply3Activity.class.getName(), three.getComponent().getClassName());
        assertEquals("石桥小吃", three.getStringExtra("shop_name"));
        assertEquals("120.17", three.getStringExtra("lng"));
        assertEquals("13900000000", three.getStringExtra("fa_tel"));
        assertEquals("ID1", three.getStringExtra("fa_shenfen_no"));
        assertEquals("YY1", three.getStringExtra("yyzz_no"));
        // jingying takes the business picker's image J.png, not the licence picker's Y.png.
        assertEquals("J.png", three.getStringExtra("jingying"));
    }

    @Test
    public void pageThreeSendsTheWholeApplicationAndStaysForTheServersAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalMerchantsApply3Activity.class)
                .putExtra("shop_name", "石桥小吃").putExtra("lng", "120.17").putExtra("lat", "30.25")
                .putExtra("fa_tel", "13900000000").putExtra("yyzz_no", "YY1");
        Activity three = Robolectric.buildActivity(LocalMerchantsApply3Activity.class, intent).setup().get();
        answer(three, R.id.tv_label, LocalMerchantsApply3Activity.APPLY_LABEL, new Intent().putExtra("back_str", "干净,实惠"));
        type(three, R.id.et_time, "8:00-20:00");
        type(three, R.id.et_money, "15");
        type(three, R.id.et_des, "好吃");
        ((CheckBox) three.findViewById(R.id.checkBox)).setChecked(true);

        three.findViewById(R.id.tv_submit).performClick();
        // Submitting does not close the page; it stays until the server's answer shows the success
        // dialog.
        assertFalse(three.isFinishing());
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功，请等待审核"));
        String sent = last(server, "/app/shop/shop_tj");
        assertTrue(sent, sent.contains("user_id=7") && sent.contains("lng=120.17") && sent.contains("lat=30.25"));
        // ren_price is the value typed into et_money.
        assertTrue(sent, sent.contains("fa_tel=13900000000") && sent.contains("yyzz_no=YY1") && sent.contains("ren_price=15"));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Only the dialog's confirm button closes the page.
        assertTrue(three.isFinishing());
    }

    @Test
    public void pageThreeWithoutTheAgreementSendsNothing() throws Exception {
        // Counted first so the refused submit can be shown to add no shop_tj request.
        int sent = requests(server, "/app/shop/shop_tj").size();
        // Built without extras and with the agreement left unticked.
        Activity three = Robolectric.buildActivity(LocalMerchantsApply3Activity.class).setup().get();
        answer(three, R.id.tv_label, LocalMerchantsApply3Activity.APPLY_LABEL, new Intent().putExtra("back_str", "干净"));
        type(three, R.id.et_time, "8:00-20:00");
        type(three, R.id.et_money, "15");
        type(three, R.id.et_des, "好吃");
        three.findViewById(R.id.tv_submit).performClick();
        assertEquals("请阅读并同意禾丰源商家用户协议", ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so nothing was sent.
        assertEquals(sent, requests(server, "/app/shop/shop_tj").size());
    }

    @Test
    public void theBusinessLicencePageAsksForItsNumberFirst() throws Exception {
        int tokens = requests(server, "/app/user_laifu/get_qiniu_token").size();
        Activity business = Robolectric.buildActivity(LocalMerchantsApplyBusinessActivity.class).setup().get();
        // The page asks for an upload token as it starts; waiting until that request is logged
        // keeps it apart from the checks below.
        StandInServer.idleUntil(() -> requests(server, "/app/user_laifu/get_qiniu_token").size() > tokens);
        business.findViewById(R.id.text_right).performClick();
        // The number is checked first, then the licence image, each refusal reported by a toast.
        assertEquals("请输入许可证编号", ShadowToast.getTextOfLatestToast());
        type(business, R.id.et_code, "JY1");
        type(business, R.id.et_name, "小吃公司");
        business.findViewById(R.id.text_right).performClick();
        assertEquals("请选择经营许可证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCategoryPickerLoadsASubListAndHandsBackBothLevels() throws Exception {
        Activity pick = Robolectric.buildActivity(LocalMerchantsApplyCategoryListActivity.class).setup().get();
        View root = pick.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "餐饮"));
        // The first load asks for the top level with cate_id=0.
        assertTrue(last(server, "/app/shop/shop_type").contains("cate_id=0"));

        ((RecyclerView) pick.findViewById(R.id.recyclerView_left)).getChildAt(0).performClick();
        RecyclerView right = pick.findViewById(R.id.recyclerView_right);
        // Waits for more than one right row, since row 1 is tapped next.
        StandInServer.idleUntil(() -> shows(root, "小吃") && right.getChildCount() > 1);
        assertTrue(last(server, "/app/shop/shop_type").contains("cate_id=F1"));
        right.getChildAt(1).performClick();
        assertTrue(pick.isFinishing());
        // The picker returns APPLY_CATEGORY as its result code, the same value page one passes as
        // the request code when asking for a category.
        assertEquals(LocalMerchantsApply1Activity.APPLY_CATEGORY, shadowOf(pick).getResultCode());
        Intent back = shadowOf(pick).getResultIntent();
        assertEquals("餐饮-小吃", back.getStringExtra("back_str"));
        assertEquals("F1", back.getStringExtra("p_cate_id"));
        assertEquals("F2", back.getStringExtra("cate_id"));
    }
}
