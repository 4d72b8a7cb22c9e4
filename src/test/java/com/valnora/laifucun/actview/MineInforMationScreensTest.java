/*
 * Checks the profile screen and the editing screens it opens, under Robolectric against a
 * StandInServer shared by the class, with user 7 stored before each test. The profile test waits
 * for the loaded profile, then follows its rows and checks the extras each opened screen receives.
 * The edit tests open those screens directly with the same extras and check the set_info request
 * each one sends. Certification is stepped through its required items one prompt at a time. Its
 * photo addresses are set straight on the activity's fields instead of going through the picker.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.view.View;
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

import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The profile (个人资料) and the screens it opens: nickname, signature, real-name certification.
 */
@RunWith(RobolectricTestRunner.class)
public class MineInforMationScreensTest {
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
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Before
    public void clearRequests() {
        // Keeps get(0) pointing at this test's own set_info request.
        server.requests.clear();
    }

    @Test
    public void theProfileShowsTheUserAndOpensTheCertificateOfACertifiedUser() throws Exception {
        MineInforMationActivity mine = open(MineInforMationActivity.class, null);
        waitForRequest(server, "/app/user_laifu/my_info", 0);
        // The labels are filled after the reply, so the test waits for mineInforMationBean before
        // reading them.
        StandInServer.idleUntil(() -> mine.mineInforMationBean != null);
        assertEquals("小王", text(mine, R.id.tv_nickname));
        assertEquals("男", text(mine, R.id.tv_sex));
        assertEquals("石桥村", text(mine, R.id.tv_village));
        // The certification row shows the certified state, and that state decides what tapping it
        // opens.
        assertEquals("已认证", text(mine, R.id.tv_code));
        assertEquals("党员", text(mine, R.id.tv_politics));

        mine.findViewById(R.id.ll_code).performClick();
        Intent certificate = nextStarted(mine);
        assertEquals(MineInforMationCertificationCompleteActivity.class.getName(), certificate.getComponent().getClassName());
        // A certified user gets the completed certificate, with the real name passed as an extra.
        assertEquals("王小明", certificate.getStringExtra("real_name"));

        mine.findViewById(R.id.ll_nickname).performClick();
        // The nickname row passes the current nickname as the name extra.
        assertEquals("小王", nextStarted(mine).getStringExtra("name"));

        // A station master may not move to another village.
        mine.findViewById(R.id.ll_village).performClick();
        // Only this prompt appears; no village screen is started.
        assertEquals("您已经是本村站长，不能更换所在村", toast());
    }

    @Test
    public void aChosenSexIsSavedAndRemembered() throws Exception {
        MineInforMationActivity mine = open(MineInforMationActivity.class, null);
        StandInServer.idleUntil(() -> mine.mineInforMationBean != null);
        mine.findViewById(R.id.ll_sex).performClick();
        // In the sex dialog, tv_body2 is the choice sent as sex=0.
        latestDialog().findViewById(R.id.tv_body2).performClick();

        waitForRequest(server, "/app/user_laifu/set_info", 0);
        String request = requests(server, "/app/user_laifu/set_info").get(0);
        assertTrue(request, request.contains("sex=0") && request.contains("user_id=7"));
        StandInServer.idleUntil(() -> "修改成功".equals(toast()));
        // On success the new value is also saved in shared preferences under sex.
        assertEquals("0", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "sex", ""));
    }

    @Test
    public void theNicknameScreenGetsTheCurrentNameAndSavesTheNewOne() throws Exception {
        MineInforMationEditNameActivity edit = open(MineInforMationEditNameActivity.class,
                intent(MineInforMationEditNameActivity.class, "name", "小王"));
        // The current name arrives in the name extra and is kept in the name field.
        assertEquals("小王", edit.name);

        edit.findViewById(R.id.text_right).performClick();
        // Empty input is refused before any request.
        assertEquals("请输入昵称", toast());
        ((EditText) edit.findViewById(R.id.et_nickname)).setText(" 老王 ");
        edit.findViewById(R.id.text_right).performClick();
        waitForRequest(server, "/app/user_laifu/set_info", 0);
        String request = requests(server, "/app/user_laifu/set_info").get(0);
        assertTrue(request, request.contains("nickname=%E8%80%81%E7%8E%8B"));
        StandInServer.idleUntil(edit::isFinishing);
        assertEquals("老王", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "nickname", ""));
    }

    @Test
    public void theSignatureScreenGetsTheCurrentSignatureAndSavesTheNewOne() throws Exception {
        MineInforMationEditSignActivity edit = open(MineInforMationEditSignActivity.class,
                intent(MineInforMationEditSignActivity.class, "sign", "勤劳致富"));
        assertEquals("勤劳致富", edit.sign);
        // The current signature is also placed in the edit box, ready to change.
        assertEquals("勤劳致富", text(edit, R.id.et_sign));

        ((EditText) edit.findViewById(R.id.et_sign)).setText("ok");
        edit.findViewById(R.id.text_right).performClick();
        waitForRequest(server, "/app/user_laifu/set_info", 0);
        String request = requests(server, "/app/user_laifu/set_info").get(0);
        // The signature is sent as the gxqm parameter.
        assertTrue(request, request.contains("gxqm=ok"));
        StandInServer.idleUntil(edit::isFinishing);
    }

    @Test
    public void certificationAsksForNameNumberAndBothSidesOfTheCard() throws Exception {
        MineInforMationCertificationActivity form = open(MineInforMationCertificationActivity.class,
                intent(MineInforMationCertificationActivity.class, "status", "3"));
        // status 3 makes the title state label visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_title_state).getVisibility());
        form.findViewById(R.id.btn_submit).performClick();
        // Missing items are reported one at a time in a fixed order: name, ID number, front, back.
        assertEquals("请输入身份证真实姓名", toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("王小明");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入身份证号", toast());
        ((EditText) form.findViewById(R.id.et_id)).setText("110101199001011234");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传身份证正面", toast());
        // The photo addresses are set on the fields an upload would fill, so the picker is
        // skipped.
        form.back_str_image1 = "http://img/a.jpg";
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传身份证反面", toast());

        // Once both sides are uploaded, the form is sent in the order the server expects.
        form.back_str_image2 = "http://img/b.jpg";
        form.findViewById(R.id.btn_submit).performClick();
        waitForRequest(server, "/app/user_laifu/app_user_auth", 0);
        String request = requests(server, "/app/user_laifu/app_user_auth").get(0);
        assertTrue(request, request.contains("positive_url=http%3A%2F%2Fimg%2Fa.jpg")
                && request.contains("reverse_url=http%3A%2F%2Fimg%2Fb.jpg")
                && request.contains("id_number=110101199001011234"));
        // The form finishes after a successful submit.
        StandInServer.idleUntil(form::isFinishing);
    }

    @Test
    public void theCertificateMasksTheNameAndThePhone() {
        // The certificate reads the phone from shared preferences under mobile, not from an extra.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "mobile", "13812345678");
        MineInforMationCertificationCompleteActivity done = open(MineInforMationCertificationCompleteActivity.class,
                intent(MineInforMationCertificationCompleteActivity.class, "id_number", "110101199001011234", "real_name", "王小明"));
        // The mask keeps the first character of the name (王小明 gives 王**) and the first three and
        // last four digits of the phone (13812345678 gives 138****5678); the ID number is shown in
        // full.
        assertEquals("王**", text(done, R.id.tv_name));
        assertEquals("138****5678", text(done, R.id.tv_phone));
        assertEquals("110101199001011234", text(done, R.id.tv_id));
    }
}
