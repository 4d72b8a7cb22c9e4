/*
 * Drives the red packet screens under Robolectric against a StandInServer. These are the
 * consumption packet record, the share-to-earn list and detail, the business card form, the video
 * packet groups, list, detail and wallet, and the map with its range picker. Each test opens a
 * screen, waits for its loaded data, clicks, and checks the views, the started or returned Intent,
 * and the request lines the server recorded. Because the request list is shared by all tests in
 * the class, tests record its size as a mark before an action. They then look only at requests
 * from that index on. Local helpers for matching requests and opening screens keep the tests
 * short.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.broadcast.BroadcastManager;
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

import static com.valnora.laifucun.actview.PostDetailsScreensTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The red packet screens: the consumption packets record, the share-to-earn list and its detail,
 * the business card form, the video packet groups, list, detail and wallet, and the map with its
 * range picker.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketScreensTest {
    /**
     * Shared across all tests in the class, so recorded requests accumulate and lookups use a
     * start index.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("redpacket");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    /**
     * Every test runs as user "7", which appears as user_id in the checked requests.
     */
    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    /** The first request at or after index from to the path whose line holds every part. */
    private static String find(int from, String path, String... parts) {
        for (int i = from; i < server.requests.size(); i++) {
            String r = server.requests.get(i);
            boolean all = r.startsWith("GET " + path + "?") || r.equals("GET " + path);
            for (String part : parts) {
                all &= ("&" + r.substring(r.indexOf('?') + 1) + "&").contains("&" + part + "&");
            }
            if (all) {
                return r;
            }
        }
        return null;
    }

    /**
     * With no parts, this returns the first request to the path at or after from, with any query
     * or none.
     */
    private static String requestTo(String path, int from) {
        return find(from, path);
    }

    /**
     * setup runs the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intentFor(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void theRecordListsUnclaimedPacketsAndClaimsOne() throws Exception {
        // The mark is taken before opening so the screen's first list request is found after it.
        int mark = server.requests.size();
        RedPacketRecordListActivity record = open(RedPacketRecordListActivity.class, intentFor(RedPacketRecordListActivity.class));
        StandInServer.idleUntil(() -> record.inAdapter.getData().size() >= 2);
        String first = requestTo("/app/Xiaofei/hongbao_list", mark);
        // The record opens on the unclaimed tab (type=1, page 1), where the claimed totals are
        // hidden.
        assertTrue(first, first.contains("type=1") && first.contains("p=1"));
        assertEquals(View.GONE, record.ll_yilingqu.getVisibility());

        layOut(record.recyclerView_in);
        // Claim requests are searched from here so the list's first load is not mistaken for the
        // post-claim reload.
        int claim = server.requests.size();
        record.recyclerView_in.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // Paths are compared case-sensitively, so "/app/xiaofei/lingqu" and
        // "/app/Xiaofei/hongbao_list" must keep their exact case. The wait ends once the claim is
        // sent and a page-1 list reload appears at or after it.
        StandInServer.idleUntil(() -> requestTo("/app/xiaofei/lingqu", claim) != null
                && find(server.requests.indexOf(requestTo("/app/xiaofei/lingqu", claim)), "/app/Xiaofei/hongbao_list", "p=1") != null);

        String ling = requestTo("/app/xiaofei/lingqu", claim);
        // Accepts id=41 either as a later parameter or as the first one after '?'.
        assertTrue(ling, ling.contains("&id=41") || ling.contains("?id=41"));
    }

    @Test
    public void theClaimedTabShowsItsTotals() throws Exception {
        RedPacketRecordListActivity record = open(RedPacketRecordListActivity.class, intentFor(RedPacketRecordListActivity.class));
        // The mark is taken after opening, so the type=2 request found below comes from the tab
        // click.
        int mark = server.requests.size();

        // tv_juan switches to the claimed tab, which loads type=2 and shows the totals.
        record.tv_juan.performClick();
        StandInServer.idleUntil(() -> "12.5".equals(record.tv_money.getText().toString()));

        assertEquals("4", record.tv_hong_num.getText().toString());
        assertEquals(View.VISIBLE, record.ll_yilingqu.getVisibility());
        assertTrue(find(mark, "/app/Xiaofei/hongbao_list", "type=2", "p=1") != null);
    }

    @Test
    public void theShareEarnDetailShowsItsProgressAndAsksForTheShare() throws Exception {
        Intent intent = intentFor(RedPacketShareEarnListActivity.class);
        intent.putExtra("id", "51");
        RedPacketShareEarnListActivity earn = open(RedPacketShareEarnListActivity.class, intent);
        StandInServer.idleUntil(() -> earn.eData != null);

        assertEquals("老王", earn.tv_name.getText().toString());
        assertEquals("进行中", earn.tv_status.getText().toString());
        assertEquals("3.5", earn.tv_money_earned.getText().toString());
        assertEquals(View.GONE, earn.tv_unearn_share.getVisibility());
        // The share-to-earn progress comes out as 75 on the bar.
        assertEquals(75, earn.progressBar.getProgress());
        assertTrue(requestTo("/app/yong/yong_info", 0).contains("id=51"));

        // Sharing first asks the server for share data with the packet id and the user, and then
        // sets shareBean.
        earn.tv_share.performClick();
        StandInServer.idleUntil(() -> earn.shareBean != null);
        String share = requestTo("/app/yong/user_share", 0);
        assertTrue(share, share.contains("yong_id=51") && share.contains("user_id=7"));
    }

    @Test
    public void theShareListShowsTotalsAndOpensItsEntries() throws Exception {
        RedPacketShareListActivity list = open(RedPacketShareListActivity.class, intentFor(RedPacketShareListActivity.class));
        StandInServer.idleUntil(() -> list.adapter.getData().size() >= 1 && "11".equals(list.tv_body1.getText().toString()));

        assertEquals("222", list.tv_body2.getText().toString());
        assertEquals("33.3", list.tv_body3.getText().toString());
        layOut(list.recyclerView);
        View row = list.recyclerView.getChildAt(0);
        // A click on the row opens the user's home page, while a click on tv_share_text inside the
        // same row opens the share-to-earn detail instead.
        row.performClick();
        Intent user = shadowOf(list).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("9", user.getStringExtra("_user_id"));
        row.findViewById(R.id.tv_share_text).performClick();
        Intent earn = shadowOf(list).getNextStartedActivity();
        assertEquals(RedPacketShareEarnListActivity.class.getName(), earn.getComponent().getClassName());
        assertEquals("51", earn.getStringExtra("id"));
        list.findViewById(R.id.text_right).performClick();
        assertEquals(RedPacketShareReleaseActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        int mark = server.requests.size();
        // The refresh broadcast reloads both the totals (yong_user) and the list (yong_list).
        BroadcastManager.getInstance(list).sendBroadcast("com.valnora.laifucun.REFRESH_RED_PACKET_SHARE");
        StandInServer.idleUntil(() -> requestTo("/app/yong/yong_user", mark) != null && requestTo("/app/yong/yong_list", mark) != null);
    }

    @Test
    public void aShareListClosedBeforeALaterOneLeavesTheLaterOneRefreshing() throws Exception {
        // Two list screens are open at once. The first is destroyed, and the second's page is set
        // to 3 before the broadcast. Idling the main looper runs the queued receiver, and page
        // returning to 1 shows that the second screen still refreshes after the first has gone.
        ActivityController<RedPacketShareListActivity> first = Robolectric.buildActivity(RedPacketShareListActivity.class,
                intentFor(RedPacketShareListActivity.class)).setup();
        RedPacketShareListActivity second = open(RedPacketShareListActivity.class, intentFor(RedPacketShareListActivity.class));
        StandInServer.idleUntil(() -> first.get().adapter.getData().size() >= 1 && second.adapter.getData().size() >= 1);

        first.pause().stop().destroy();
        second.page = 3;
        BroadcastManager.getInstance(second).sendBroadcast("com.valnora.laifucun.REFRESH_RED_PACKET_SHARE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, second.page);
    }

    @Test
    public void theBusinessCardLoadsItsSavedTextAndImagesAndSubmits() throws Exception {
        RedPackShareReleaseInforMationActivity card = open(RedPackShareReleaseInforMationActivity.class,
                intentFor(RedPackShareReleaseInforMationActivity.class));
        // Waits for the three saved images and the upload token before submitting.
        StandInServer.idleUntil(() -> card.listImg.size() == 3 && "tok".equals(card.qiNiuToken));
        assertEquals("卖土鸡蛋", card.et_content.getText().toString());

        card.btn_submit.performClick();
        // Submitting without ticking the box shows this toast instead.
        assertEquals("请阅读星禾内容发布规范，并勾选", ShadowToast.getTextOfLatestToast());

        card.checkBox.setChecked(true);
        // The mark is taken after the refused submit, so any mingp_tj request found must come from
        // the ticked submit.
        int mark = server.requests.size();
        card.btn_submit.performClick();
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null
                && requestTo("/app/yong/mingp_tj", mark) != null);

        String submit = requestTo("/app/yong/mingp_tj", mark);
        // The img and content parameters are checked in the URL-encoded form the request carries.
        assertTrue(submit, submit.contains("img=http%3A%2F%2Fimg%2Fa.jpg%2Chttp%3A%2F%2Fimg%2Fb.jpg%2Chttp%3A%2F%2Fimg%2Fc.jpg"));
        assertTrue(submit, submit.contains("content=%E5%8D%96%E5%9C%9F%E9%B8%A1%E8%9B%8B"));
        // The submit button is disabled once the request is sent; tv_sure in the result dialog
        // then finishes the screen.
        StandInServer.idleUntil(() -> !card.btn_submit.isEnabled());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void theVideoPacketGroupsShowTheBalanceAndOpenAGroup() throws Exception {
        RedPacketVideoQunActivity qun = open(RedPacketVideoQunActivity.class, intentFor(RedPacketVideoQunActivity.class));
        StandInServer.idleUntil(() -> qun.adapter.getData().size() >= 1);

        // The balance is shown and later passed on as the jifen extra to the exchange screen.
        assertEquals("88", qun.tv_jindou_num.getText().toString());
        layOut(qun.recyclerView);
        qun.recyclerView.getChildAt(0).performClick();
        Intent list = shadowOf(qun).getNextStartedActivity();
        assertEquals(RedPacketVideoListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("春节红包群", list.getStringExtra("title"));
        qun.iv_tixian.performClick();
        Intent exchange = shadowOf(qun).getNextStartedActivity();
        assertEquals(JfDhHbActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals("88", exchange.getStringExtra("jifen"));
    }

    @Test
    public void anUnclaimedVideoPacketIsClaimedBeforeItsDetailOpens() throws Exception {
        Intent intent = intentFor(RedPacketVideoListActivity.class);
        intent.putExtra("title", "春节红包群");
        RedPacketVideoListActivity list = open(RedPacketVideoListActivity.class, intent);
        StandInServer.idleUntil(() -> list.adapter.getData().size() >= 2);
        layOut(list.recyclerView);
        int mark = server.requests.size();

        // The first row is unclaimed, so its click claims it before the details open.
        // peekNextStartedActivity waits without removing the Intent, which getNextStartedActivity
        // then reads.
        list.recyclerView.getChildAt(0).performClick();
        StandInServer.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertTrue(requestTo("/app/hongbao/jb_hongbao_ling", mark).contains("id=71"));
        assertEquals("71", shadowOf(list).getNextStartedActivity().getStringExtra("_id"));

        // The second row opens its details straight away, so its Intent is read without waiting.
        list.recyclerView.getChildAt(1).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(RedPacketVideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("72", details.getStringExtra("_id"));
    }

    @Test
    public void theVideoPacketDetailShowsTheAmountInItsUnit() throws Exception {
        Intent intent = intentFor(RedPacketVideoDetailsActivity.class);
        intent.putExtra("_id", "71");
        RedPacketVideoDetailsActivity details = open(RedPacketVideoDetailsActivity.class, intent);
        StandInServer.idleUntil(() -> "0.88".equals(details.tv_money.getText().toString()));

        assertEquals("老王", details.tv_name.getText().toString());
        // The amount comes with its unit, 元, shown in a separate view.
        assertEquals("元", details.tv_money_danwei.getText().toString());
        assertEquals(View.VISIBLE, details.ll_ling_money.getVisibility());
        assertTrue(requestTo("/app/hongbao/jb_hongbao_log", 0).contains("id=71"));
    }

    @Test
    public void theWalletPreselectsTheFirstAvailableAmountAndWithdrawsIt() throws Exception {
        RedPacketVideoQianBaoActivity wallet = open(RedPacketVideoQianBaoActivity.class, intentFor(RedPacketVideoQianBaoActivity.class));
        // Waits until the first available amount, id 82, is preselected and an Alipay binding has
        // been detected.
        StandInServer.idleUntil(() -> "82".equals(wallet._id) && wallet.isBingAli);
        assertEquals("可提现：15元", wallet.tv_body5.getText().toString());

        int mark = server.requests.size();
        wallet.tv_tixian.performClick();
        // Withdrawing first checks whether a payment password is set, then shows a password
        // dialog. Entering six digits is enough to send check_pwd and then tx_cash, with no
        // further click.
        StandInServer.idleUntil(() -> requestTo("/app/user_laifu/is_pwd", mark) != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_psw) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_psw)).setText("123456");
        StandInServer.idleUntil(() -> requestTo("/app/hongbao/tx_cash", mark) != null);

        assertTrue(requestTo("/app/user_laifu/check_pwd", mark).contains("pay_password=123456"));
        assertTrue(requestTo("/app/user_laifu/check_pwd", mark).contains("user_id=7"));
        String cash = requestTo("/app/hongbao/tx_cash", mark);
        // The withdrawal sends the preselected id 82, money=5 and code=alipay, while the screen
        // shows 15 as withdrawable.
        assertTrue(cash, cash.contains("id=82") && cash.contains("money=5") && cash.contains("code=alipay"));
    }

    @Test
    public void theMapOpensTheSentAndReceivedListsAndReloadsOnRequest() throws Exception {
        RedPacketMapActivity map = open(RedPacketMapActivity.class, intentFor(RedPacketMapActivity.class));

        // The received button opens the packet list with type "1", and the sent button opens
        // MyRedPacketActivity with type "2".
        map.tv_map_shou.performClick();
        assertEquals("1", shadowOf(map).getNextStartedActivity().getStringExtra("type"));
        map.tv_map_fa.performClick();
        Intent sent = shadowOf(map).getNextStartedActivity();
        assertEquals(MyRedPacketActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals("2", sent.getStringExtra("type"));

        int mark = server.requests.size();
        // The refresh broadcast sends a new juli request for user 7 with the coordinates listed.
        // The request line is used as the assertion message.
        BroadcastManager.getInstance(map).sendBroadcast("com.valnora.laifucun.updata.REFRESH_REDPACKET_MAP");
        StandInServer.idleUntil(() -> requestTo("/app/laifu/juli", mark) != null);
        assertTrue(requestTo("/app/laifu/juli", mark),
                find(mark, "/app/laifu/juli", "user_id=7", "x=116.3972282409668", "y=39.90960456049752") != null);
    }

    @Test
    public void theRangePickerReturnsTheChosenRange() throws Exception {
        Intent intent = intentFor(RedPacketMapLocationActivity.class);
        intent.putExtra("addr", "石桥村");
        intent.putExtra("lat", "39.9");
        intent.putExtra("lng", "116.4");
        intent.putExtra("type", "1");
        intent.putExtra("back_adcode", "110101");
        RedPacketMapLocationActivity picker = open(RedPacketMapLocationActivity.class, intent);

        // Choosing tv_select_1 and then pressing back brings up a confirmation dialog; dialog_yes
        // finishes the picker with RESULT_OK.
        picker.findViewById(R.id.tv_select_1).performClick();
        picker.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent back = shadowOf(picker).getResultIntent();
        // The chosen range comes back as back_type "0", while address, latitude, longitude and
        // adcode are returned unchanged from the extras.
        assertEquals("0", back.getStringExtra("back_type"));
        assertEquals("石桥村", back.getStringExtra("back_addr"));
        assertEquals("39.9", back.getStringExtra("back_lat"));
        assertEquals("116.4", back.getStringExtra("back_lng"));
        assertEquals("110101", back.getStringExtra("back_adcode"));
    }
}
