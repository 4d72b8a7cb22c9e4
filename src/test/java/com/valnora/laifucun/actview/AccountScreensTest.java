package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.LoginBean;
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

import static com.valnora.laifucun.actview.PostDetailsScreensTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's own screens: the invite poster, setting a password after sign-up, the settings
 * with logout, and picking one's own work to attach to a post.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("account");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        // The nickname stored here is the one the poster is expected to show.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "nickname", "小七");
    }

    /**
     * Returns the first logged request for path whose query holds every part as a whole key=value
     * pair, or null. Wrapping the query in '&' on both sides means "p=1" matches "a=2&p=1" but not
     * "p=10" or "sp=1". Requests without '?' are already excluded by the startsWith check.
     */
    private static String find(String path, String... parts) {
        for (String r : server.requests) {
            boolean all = r.startsWith("GET " + path + "?");
            for (String part : parts) {
                all &= ("&" + r.substring(r.indexOf('?') + 1) + "&").contains("&" + part + "&");
            }
            if (all) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void thePosterShowsTheNameAndAnInviteCode() {
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class).setup().get();

        assertEquals("小七", ((TextView) poster.findViewById(R.id.tv_name)).getText().toString());
        // Only the presence of an image on my_card is checked, not its content.
        assertNotNull(((ImageView) poster.findViewById(R.id.my_card)).getDrawable());
    }

    /**
     * The sign-up data uses user 8, unlike the signed-in user 7, so a test can tell whether the
     * login was replaced. The bound value becomes is_bind_service ("1" or "0").
     */
    private SetPasswordActivity openSetPassword(String bound) {
        LoginBean.InfoData data = new LoginBean.InfoData();
        data.setUser_id("8");
        data.setMobile("13800000000");
        data.setNickname("新人");
        data.setIs_bind_service(bound);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class);
        intent.putExtra("data", data);
        return Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
    }

    /**
     * Fills both password fields and taps submit in one step.
     */
    private static void type(Activity screen, String password, String again) {
        ((EditText) screen.findViewById(R.id.forget_password)).setText(password);
        ((EditText) screen.findViewById(R.id.forget_password1)).setText(again);
        screen.findViewById(R.id.forget_button).performClick();
    }

    @Test
    public void aPasswordIsCheckedBeforeItIsSent() {
        SetPasswordActivity screen = openSetPassword("1");
        // The phone field is expected to show the mobile number from the intent's data.
        assertEquals("13800000000", screen.mPhone.getText().toString());

        // Five characters is below the 6 to 16 range, so the length check must fail first.
        type(screen, "12345", "12345");
        assertEquals("密码必须为6-16位字符，区分大小写", ShadowToast.getTextOfLatestToast());
        type(screen, "123456", "123457");
        assertEquals("填写的确认密码与新密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserWithAVillageIsLoggedInOnceThePasswordIsSet() throws Exception {
        SetPasswordActivity screen = openSetPassword("1");

        type(screen, "abc123", "abc123");
        StandInServer.idleUntil(screen::isFinishing);

        // The request must carry the new password for user 8 as whole parameters.
        assertNotNull(find("/app/user/set_pwd", "user_id=8", "password=abc123"));
        // The stored user id has changed from 7 to 8, so the new user is now logged in.
        assertEquals("8", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "user_id", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutAVillageGoesOnToChooseOne() throws Exception {
        SetPasswordActivity screen = openSetPassword("0");

        type(screen, "abc123", "abc123");
        StandInServer.idleUntil(screen::isFinishing);

        Intent next = shadowOf(screen).getNextStartedActivity();
        // With is_bind_service "0" the flow goes on to SettledInActivity instead of logging in.
        assertEquals(SettledInActivity.class.getName(), next.getComponent().getClassName());
        LoginBean.InfoData data = (LoginBean.InfoData) next.getSerializableExtra("data");
        assertEquals("8", data.getUser_id());
        assertEquals("abc123", data.getPassword());
        // The stored user is still 7, so this path hands the login on without saving it.
        assertEquals("7", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "user_id", ""));
    }

    @Test
    public void theSettingsOpenTheirPagesAndLogoutForgetsTheUser() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.ll_addrs.performClick();
        assertEquals(AddrsListActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.ll_yinsi.performClick();
        assertEquals(SettingPrivacyActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.tv_quit.performClick();
        // Logout takes effect only after its confirm dialog's yes button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();

        assertTrue(settings.isFinishing());
        // Logout should clear the stored user id to the empty string.
        assertEquals("", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "user_id", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingOneOfMyWorksReturnsItToThePostForm() throws Exception {
        ReleaseInfoMationVideoListActivity works = Robolectric.buildActivity(ReleaseInfoMationVideoListActivity.class).setup().get();
        // The list fills from the server asynchronously, so the test waits for at least one item.
        StandInServer.idleUntil(() -> works.adapter.getData().size() >= 1);
        // The first load asks for page 1 of this user's works.
        assertNotNull(find("/app/user_next/user_home_page", "from_user_id=7", "p=1"));

        // The RecyclerView must be laid out before getChildAt(0) returns a row that can be
        // clicked.
        layOut(works.recyclerView);
        works.recyclerView.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();

        assertTrue(works.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(works).getResultCode());
        Intent back = shadowOf(works).getResultIntent();
        assertEquals("501", back.getStringExtra("back_acticle_id"));
        assertEquals("我的视频", back.getStringExtra("back_title"));
        assertEquals("http://img/v.jpg", back.getStringExtra("back_photo"));
    }
}
