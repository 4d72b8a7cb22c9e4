/*
 * Drives the service-station screens under Robolectric and checks both what each screen shows and
 * the requests it sends to one StandInServer shared by the whole class. The server starts once
 * before all tests and closes after them, and each test first stores user_id 7 in shared
 * preferences, so requests can be checked for user_id=7. Several tests use the same server paths,
 * so a test often counts a path's requests before acting and then waits for one past that count.
 * Navigation is checked from the next started Intent, and a target screen is opened from that
 * captured Intent when its contents matter.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.ApplicantEntityDcsListBean;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.widget.DialogShare;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.layout;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.param;
import static com.valnora.laifucun.Screens.pickPicture;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.type;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForRequestWith;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The village service station's screens (站长/运营中心): applications for the aid shop, the
 * operations-centre lists, notices, the station page and its settings, and the profit lists,
 * each through its VM and model to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicantEntityScreensTest {
    /**
     * Shared by every test in the class; its recorded requests are read through the Screens
     * helpers, usually against a count taken earlier in the same test.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("applicant");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Runs before each test so every screen reads user id 7; the request assertions below
        // depend on this exact value.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void theAidShopListOpensAPendingEntryOrTheFailureReasonByStatus() throws Exception {
        // The list's first load is request index 0 on can_list, and the assertion checks it
        // carries the stored user id.
        Activity list = open(ApplicantEntityDcsListActivity.class, intent(ApplicantEntityDcsListActivity.class));
        // row() climbs from the matched name to its list row, so the status label is read from the
        // same entry.
        View pending = row(waitForText(list, "王小明"));
        assertEquals("审核中", ((android.widget.TextView) pending.findViewById(R.id.tv_status)).getText().toString());
        assertTrue(waitForRequest(server, "/app/small_shop/can_list", 0).contains("user_id=7"));

        // A pending entry opens the applying screen and passes the whole entry as the serializable
        // "data" extra, here with id 11.
        pending.performClick();
        Intent applying = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplicantEntityDcsApplyingActivity.class.getName(), applying.getComponent().getClassName());
        assertEquals("11", ((ApplicantEntityDcsListBean.ListData) applying.getSerializableExtra("data")).getId());

        // A failed entry goes to a different screen and passes only its failure reason as the
        // "content" string.
        row(findText(layout(list), "李小红")).performClick();
        Intent fails = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplicantEntityDcsFailsActivity.class.getName(), fails.getComponent().getClassName());
        assertEquals("证件模糊", fails.getStringExtra("content"));

        // The list reloads its first page when an application is reported submitted.
        int loads = requests(server, "/app/small_shop/can_list").size();
        // The action string has to match the one the list listens for exactly, or no reload
        // happens and the wait below times out.
        BroadcastManager.getInstance(list).sendBroadcast("com.valnora.laifucun.updata.applicantentity_dcs");
        // Waits for a can_list request after the earlier count that carries page=1, which shows
        // the list restarted at its first page.
        waitForRequestWith(server, "/app/small_shop/can_list", loads, "page=1");

        // A pending entry shows what was sent, and a failed one offers a new application.
        Activity details = open(ApplicantEntityDcsApplyingActivity.class, applying);
        assertEquals("110101199001011234", text(details, R.id.tv_card_id));
        assertEquals("C-77", text(details, R.id.tv_can_id));
        Activity failed = open(ApplicantEntityDcsFailsActivity.class, fails);
        // The reason is shown with the 失败原因： prefix added in front of the passed text.
        assertEquals("失败原因：证件模糊", text(failed, R.id.tv_content));
        failed.findViewById(R.id.tv_again).performClick();
        assertEquals(ApplicantEntityDcsApplyActivity.class.getName(),
                shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
        // Starting a new application also finishes the failure screen.
        assertTrue(failed.isFinishing());
    }

    @Test
    public void theApplicationFormChecksItsFieldsInOrderAndIsSentWithTheTypedAidObjectAndTheUploadedPicture() throws Exception {
        // The form asks for a qiniu token as soon as it opens, so the count is taken first and the
        // wait below looks only for the new request.
        int tokens = requests(server, "/app/user_laifu/get_qiniu_token").size();
        ApplicantEntityDcsApplyActivity form = open(ApplicantEntityDcsApplyActivity.class, intent(ApplicantEntityDcsApplyActivity.class));
        waitForRequest(server, "/app/user_laifu/get_qiniu_token", tokens);

        // With every field empty, each submit names the first missing field; filling one more
        // field moves the toast on to the next: name, then phone, then aid object, then picture.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入用户姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "王小明");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入用户电话", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_tel, "13800000000");
        type(form, R.id.et_card_id, "330100199001010011");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择帮扶对象", ShadowToast.getTextOfLatestToast());
        // The aid object field is typed directly, so the test does not go through any picker it
        // may have.
        type(form, R.id.tv_objectof_assistance, "残疾人");
        type(form, R.id.et_can_id, "C123");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传证件", ShadowToast.getTextOfLatestToast());
        // No application request has been sent while a check is still failing.
        assertEquals(0, requests(server, "/app/small_shop/zhucan_shen").size());

        File picture = File.createTempFile("card", ".jpg");
        // Three bytes are written so the recorded upload can be matched as size=3.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        pickPicture(form, R.id.iv_img, picture.getPath());
        // The stand-in keys the picture by the SHA-1 of its bytes.
        String key = "7037807198c22a7d2b0807371d763779a84fdfcf";
        // form.img is set only after the upload finishes; a submit before that would still give
        // the missing-picture toast.
        StandInServer.idleUntil(() -> form.img != null);
        assertTrue(server.requests.contains("POST upload key=" + key + " size=3"));
        form.findViewById(R.id.tv_submit).performClick();
        String sent = waitForRequest(server, "/app/small_shop/zhucan_shen", 0);
        // Recorded requests hold URL-encoded parameters, so the expected values are encoded the
        // same way before comparison.
        assertEquals(URLEncoder.encode("残疾人", "UTF-8"), param(sent, "shenfen"));
        // The sent picture address is URL_IMAGE, a slash, then the upload key.
        assertEquals(URLEncoder.encode(URLConstant.URL_IMAGE + "/" + key, "UTF-8"), param(sent, "img"));
        // A successful submit closes the form.
        StandInServer.idleUntil(form::isFinishing);
    }

    @Test
    public void theOperationsCentreListsItsStationsAndLeadsToTheAreaEarnings() throws Exception {
        Activity centre = open(ApplicantEntityInvitationListActivity.class, intent(ApplicantEntityInvitationListActivity.class));
        waitForText(centre, "张站长");
        // The empty-list view stays hidden once rows have loaded.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_nodata).getVisibility());
        waitForRequest(server, "/app/user_laifu/center_list", 0);
        // This list pages with the p parameter, not with page as the aid shop list does.
        assertTrue(requests(server, "/app/user_laifu/center_list").get(0).contains("p=1"));

        centre.findViewById(R.id.text_right).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(ApplicantEntityInvitationProfitListActivity.class.getName(), next.getComponent().getClassName());

        Activity earnings = open(ApplicantEntityInvitationProfitListActivity.class, next);
        // An amount with a + sign is labelled as income (收入) and one with a - sign as expense
        // (支出).
        View income = row(waitForText(earnings, "+12.50"));
        assertEquals("类型：收入", ((android.widget.TextView) income.findViewById(R.id.tv_type)).getText().toString());
        View expense = row(findText(layout(earnings), "-3.00"));
        assertEquals("类型：支出", ((android.widget.TextView) expense.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void theOperationsCentreSharesWithoutAPictureWhenTheUserHasNoAvatar() throws Exception {
        // Both the cached avatar bitmap and the stored face address are cleared, so the share step
        // has no picture to use.
        MyGlobal.mYFaceBp = null;
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "face", "");
        Activity centre = open(ApplicantEntityInvitationListActivity.class, intent(ApplicantEntityInvitationListActivity.class));
        centre.findViewById(R.id.iv_share).performClick();
        // The test passes only if the share dialog still opens without an avatar.
        StandInServer.idleUntil(() -> latestDialog() instanceof DialogShare);
    }

    @Test
    public void aNoticeOpensItsDetailsOrItsLinkAndTheDetailsReloadTheList() throws Exception {
        // The cate_id extra picks the notice category.
        Intent caller = intent(ApplicantEntityMsgListActivity.class).putExtra("cate_id", "2");
        Activity list = open(ApplicantEntityMsgListActivity.class, caller);
        View unread = row(waitForText(list, "停水通知"));
        String request = waitForRequest(server, "/app/member/message", 0);
        // One category value is sent as both type_id and type.
        assertTrue(request, request.contains("type_id=2") && request.contains("type=2") && request.contains("user_id=7"));
        assertEquals("未读", ((android.widget.TextView) unread.findViewById(R.id.status)).getText().toString());

        unread.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplicantEntityMsgDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("301", details.getStringExtra("msg_id"));

        int reads = requests(server, "/app/member/message_read").size();
        // A notice with a link opens MyWebActivity with the address in "content" and is marked
        // read from the list itself, msg_id 302.
        row(findText(layout(list), "外链活动")).performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://page.example/a", web.getStringExtra("content"));
        assertTrue(waitForRequest(server, "/app/member/message_read", reads).contains("msg_id=302"));

        // The details screen shows the notice and has the list, still open below it, reload.
        int loads = requests(server, "/app/member/message").size();
        // Counts on both paths are taken before the details screen opens, so only its own requests
        // are matched.
        reads = requests(server, "/app/member/message_read").size();
        Activity shown = open(ApplicantEntityMsgDetailsActivity.class, details);
        StandInServer.idleUntil(() -> "停水通知".equals(text(shown, R.id.tv_des_title)));
        assertEquals("总浏览：18", text(shown, R.id.tv_read_num));
        // The details screen marks notice 301 read on its own.
        assertTrue(waitForRequest(server, "/app/member/message_read", reads).contains("msg_id=301"));
        // The list reloads from page 1 after the details screen has loaded.
        waitForRequestWith(server, "/app/member/message", loads, "p=1");
    }

    @Test
    public void theStationPageShowsItsNumberAndRoutesItsEntries() throws Exception {
        Activity station = open(ApplicantEntityMyCunActivity.class, intent(ApplicantEntityMyCunActivity.class));
        // The station number is shown after the 编号： prefix.
        StandInServer.idleUntil(() -> "编号：S-0042".equals(text(station, R.id.tv_id)));
        assertEquals("石桥村服务站", text(station, R.id.tv_address));
        // The station page requests service_center with type=2.
        assertTrue(waitForRequest(server, "/app/user_laifu/service_center", 0).contains("type=2"));

        // ll_body6 opens the operations-centre list, ll_body1 passes cate_id 2 for notices, and
        // ll_body8 opens the goods list in mode 1.
        station.findViewById(R.id.ll_body6).performClick();
        assertEquals(ApplicantEntityInvitationListActivity.class.getName(),
                shadowOf(station).getNextStartedActivity().getComponent().getClassName());
        station.findViewById(R.id.ll_body1).performClick();
        assertEquals("2", shadowOf(station).getNextStartedActivity().getStringExtra("cate_id"));
        station.findViewById(R.id.ll_body8).performClick();
        Intent goods = shadowOf(station).getNextStartedActivity();
        assertEquals(CommunityGroupApplicantEntityListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("mType", 0));

        // The station's goods list (mode 1) offers each good for the village.
        Activity list = open(CommunityGroupApplicantEntityListActivity.class, goods);
        View good = row(waitForText(list, "土鸡蛋"));
        // In mode 1 the goods come from the service_station goods list, starting at p=1.
        waitForRequest(server, "/app/service_station/service_goods_list", 0);
        assertTrue(requests(server, "/app/service_station/service_goods_list").get(0).contains("p=1"));
        // The type icon on a row adds that good to the village, with goods_id 61 here.
        good.findViewById(R.id.iv_type).performClick();
        String add = waitForRequest(server, "/app/service_station/service_goods_add", 0);
        assertTrue(add, add.contains("goods_id=61") && add.contains("user_id=7"));
        StandInServer.idleUntil(() -> "已加入本村".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theStationSettingsShowTheSavedValuesAndSaveThemBack() throws Exception {
        Activity settings = open(ApplicantEntityMyCunSetActivity.class, intent(ApplicantEntityMyCunSetActivity.class));
        // The name and WeChat fields are filled from the loaded station settings.
        StandInServer.idleUntil(() -> "石桥服务站".equals(text(settings, R.id.et_name)));
        assertEquals("sq-wx", text(settings, R.id.et_wx));

        settings.findViewById(R.id.text_right).performClick();
        String save = waitForRequest(server, "/app/user_laifu/ti_service_set", 0);
        // service_name is checked only for the key, since its Chinese value is URL-encoded; the
        // WeChat number and id go back as loaded.
        assertTrue(save, save.contains("id=55") && save.contains("service_name=") && save.contains("wx_number=sq-wx"));
        // The picture addresses are sent back URL-encoded under mt and the sn keys.
        assertTrue(save, save.contains("mt=http%3A%2F%2Fimg.example%2Fmt.jpg") && save.contains("sn3=http%3A%2F%2Fimg.example%2F3.jpg"));
        StandInServer.idleUntil(settings::isFinishing);
        // The success toast is still the latest toast after the screen has finished.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myEarningsShowTheTotalsAndOrdersAndLeadToTheAccumulatedList() throws Exception {
        // Another test also loads yugu_shouyi, so only requests after this count are used.
        int loads = requests(server, "/app/uniapp/yugu_shouyi").size();
        Activity earnings = open(ApplicantEntityProfitListctivity.class, intent(ApplicantEntityProfitListctivity.class));
        waitForText(earnings, "有机大米");
        // Total and estimated earnings are shown as sent, with two decimals.
        assertEquals("300.00", text(earnings, R.id.tv_profit_all));
        assertEquals("120.00", text(earnings, R.id.tv_profit_yu));
        // The first load asks for kind 0.
        assertTrue(waitForRequest(server, "/app/uniapp/yugu_shouyi", loads).contains("type=0"));

        // The first top box opens the accumulated earnings list.
        earnings.findViewById(R.id.ll_top_1).performClick();
        Intent more = shadowOf(earnings).getNextStartedActivity();
        assertEquals(ApplicantEntityProfitListMorectivity.class.getName(), more.getComponent().getClassName());
        Activity accumulated = open(ApplicantEntityProfitListMorectivity.class, more);
        assertNotNull(waitForText(accumulated, "结算收益"));
        assertNotNull(findText(layout(accumulated), "站长分润"));
    }
    @Test
    public void theVillagesOwnGoodsOpenAndALongPressRemovesOne() throws Exception {
        // Mode 2 with a title shows the village's own goods instead of the goods offered for
        // adding.
        Intent caller = intent(CommunityGroupApplicantEntityListActivity.class).putExtra("mType", 2).putExtra("title", "站长优选");
        Activity list = open(CommunityGroupApplicantEntityListActivity.class, caller);
        View good = row(waitForText(list, "本村香菇"));
        // Mode 2 loads from the user_next path, not the service_station one used in mode 1.
        waitForRequest(server, "/app/user_next/service_goods_list", 0);
        assertTrue(requests(server, "/app/user_next/service_goods_list").get(0).contains("user_id=7"));

        // A plain tap opens the good's details with its id, 62.
        good.findViewById(R.id.item_body).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("62", details.getStringExtra("goods_id"));

        int loads = requests(server, "/app/user_next/service_goods_list").size();
        // A long press asks for confirmation; dialog_yes deletes good 62 and then reloads the list
        // from p=1.
        good.findViewById(R.id.item_body).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        assertTrue(waitForRequest(server, "/app/service_station/service_goods_del", 0).contains("goods_id=62"));
        waitForRequestWith(server, "/app/user_next/service_goods_list", loads, "p=1");
    }

    @Test
    public void myEarningsReloadForTheChosenKind() throws Exception {
        Activity earnings = open(ApplicantEntityProfitListctivity.class, intent(ApplicantEntityProfitListctivity.class));
        waitForText(earnings, "有机大米");
        // tv_more opens a kind chooser; the third option reloads with type=3 and relabels the
        // button 掌柜收益.
        earnings.findViewById(R.id.tv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_body3).performClick();
        StandInServer.idleUntil(() -> last(server, "/app/uniapp/yugu_shouyi").contains("type=3"));
        assertEquals("掌柜收益", text(earnings, R.id.tv_more));
    }
}
