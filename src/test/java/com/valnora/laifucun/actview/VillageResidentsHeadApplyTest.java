/*
 * Covers the village residents screens and the service-station application flow against the
 * "village" StandInServer. Before each test it stores user 7 and a mobile number. It also resets
 * the static MyGlobal fields, since the residents page writes realname during a test.
 * openResidents returns only after the application status label is filled, because later taps
 * depend on that status. The result, recruiting and form screens are opened from the intents the
 * earlier screens start, so each test follows the same path a user would take.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.param;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A village's residents and applying to run its service station: the residents page, the full
 * residents grid, a rejected application's result, the recruiting page and the application form,
 * through their VMs and models to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageResidentsHeadApplyTest {
    /**
     * One server shared by all tests, so request counts are taken before actions.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("village");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "mobile", "13800000007");
        // These static fields outlive a single test; clearing realname makes the wait for it
        // depend on this test's own profile load.
        MyGlobal.cun_id = "9002";
        MyGlobal.realname = "";
    }

    private static Activity openResidents() throws InterruptedException {
        // The village id goes as s_id, and its name c_name appears in the member-count header.
        Intent caller = intent(VillageLocalResidentsActivity.class).putExtra("s_id", "9002").putExtra("c_name", "杨家村");
        Activity residents = open(VillageLocalResidentsActivity.class, caller);
        // Waiting for this status text means the application status for village 9002 has arrived.
        StandInServer.idleUntil(() -> "审核失败".equals(text(residents, R.id.tv_sq_zz)));
        return residents;
    }

    @Test
    public void theResidentsPageShowsTheVillageFollowsAResidentAndOpensTheFullGrid() throws Exception {
        Activity residents = openResidents();
        assertEquals("杨家村成员(共30人)", text(residents, R.id.tv_cun_num));
        assertEquals("9002", param(last(server, "/app/user_laifu/village_people"), "cun_id"));
        View resident = row(waitForText(residents, "张三"));

        // village_all requests are counted before following resident 33, so the wait shows the
        // list reloads after the follow.
        int loads = requests(server, "/app/user_laifu/village_all").size();
        resident.findViewById(R.id.tv_guan).performClick();
        assertEquals("33", param(waitForRequest(server, "/app/yong/guan", 0), "b_user_id"));
        waitForRequest(server, "/app/user_laifu/village_all", loads);

        // The full grid is opened from the intent the page started, carrying s_id 9002, and it
        // asks village_all for that village.
        residents.findViewById(R.id.tv_cun_more).performClick();
        Intent more = nextStarted(residents);
        assertEquals("9002", more.getStringExtra("s_id"));
        Activity grid = open(VillageLocalResidentsMoreActivity.class, more);
        waitForText(grid, "张三");
        assertEquals("杨家村村民", text(grid, R.id.base_head_title));
        assertEquals("9002", param(last(server, "/app/user_laifu/village_all"), "cun_id"));
    }

    @Test
    public void aRejectedApplicationShowsTheReasonAndReappliesForTheSameVillage() throws Exception {
        Activity residents = openResidents();
        // The profile (for the real-name check) has arrived once its real name is published.
        StandInServer.idleUntil(() -> "王七".equals(MyGlobal.realname));
        // With a rejected status, tapping the label opens the result page with type "1".
        residents.findViewById(R.id.tv_sq_zz).performClick();
        Intent result = nextStarted(residents);
        assertEquals(VillageLocalResidentsResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("type"));

        Activity rejected = open(VillageLocalResidentsResultActivity.class, result);
        // The rejection reason is shown, and reapplying opens the recruiting page for the same
        // s_id.
        assertEquals("拒绝原因：材料不全", text(rejected, R.id.tv_des));
        rejected.findViewById(R.id.btn_submit).performClick();
        Intent again = nextStarted(rejected);
        assertEquals(VillageHeadApplyQueryActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("9002", again.getStringExtra("s_id"));
    }

    @Test
    public void theRecruitingPageOpensTheFormWhichChecksItsFieldsInOrder() throws Exception {
        Activity recruit = open(VillageHeadApplyQueryActivity.class, intent(VillageHeadApplyQueryActivity.class).putExtra("s_id", "9002"));
        // Waiting for the count means the recruiting info arrived, which also fills the full
        // address; the neighbouring village then appears in the list.
        StandInServer.idleUntil(() -> "128".equals(text(recruit, R.id.tv_cun_num)));
        assertEquals("浙江省杭州市西湖区留下街道杨家村", text(recruit, R.id.tv_cun_name));
        waitForText(recruit, "李家村");
        recruit.findViewById(R.id.btn_submit).performClick();
        Intent form = nextStarted(recruit);
        assertEquals(VillageHeadApplyActivity.class.getName(), form.getComponent().getClassName());
        // Opening the form finishes the recruiting page.
        assertTrue(recruit.isFinishing());

        // On open, the form requests a verification code for user 7, and its phone field shows the
        // stored mobile.
        int codes = requests(server, "/app/user_laifu/verify").size();
        Activity apply = open(VillageHeadApplyActivity.class, form);
        assertEquals("7", param(waitForRequest(server, "/app/user_laifu/verify", codes), "user_id"));
        assertEquals("浙江省杭州市西湖区留下街道杨家村", text(apply, R.id.tv_addrs));
        assertEquals("13800000007", text(apply, R.id.et_tel));
        ((EditText) apply.findViewById(R.id.et_name)).setText("王七");
        // With only a name filled, submitting stops at the age field.
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的年龄", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_age)).setText("40");
        ((EditText) apply.findViewById(R.id.et_xueli)).setText("高中");
        ((EditText) apply.findViewById(R.id.et_code)).setText("AB12");
        // With age, education and code filled, submitting stops at the missing storefront photo,
        // and no station_apply request has gone out.
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传门头照", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests(server, "/app/user_laifu/station_apply").size());
    }
}
