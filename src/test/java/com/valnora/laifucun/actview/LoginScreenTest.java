/*
 * Exercises LoginActivity under Robolectric against a StandInServer shared by the class, covering
 * the agreement dialog, password login, code login and the code button's countdown. Whether the
 * agreement was accepted is kept in shared preferences under baohu_flag. Tests not about the
 * dialog store "lfc" there before opening the screen, so the dialog does not get in their way.
 * Each login test checks the request it sends, then idles until the screen finishes and reads
 * which screen it started next.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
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

import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen: its agreement dialog, password and code login, and the code button.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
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
    public void clearRequests() {
        // Keeps get(0) pointing at this test's own request rather than one left by an earlier
        // test.
        server.requests.clear();
    }

    private static LoginActivity openLogin() {
        // setup() drives the activity through create, start, resume and becoming visible; every
        // test here opens it this way instead of through Screens.open.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void theAgreementDialogAcceptedIsRemembered() throws Exception {
        LoginActivity login = openLogin();
        // Without the flag stored, opening the screen fetches the agreement, and the dialog shows
        // once that reply arrives.
        waitForRequest(server, "/app/rongyun_user/agreement", 0);
        StandInServer.idleUntil(() -> latestDialog() != null && latestDialog().isShowing());

        latestDialog().findViewById(R.id.dialog_yes).performClick();
        // Accepting stores "lfc" under baohu_flag, the same value the other tests store to skip
        // the dialog.
        assertEquals("lfc", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "baohu_flag", ""));

        // The agreement link then opens the text the server sent as content.
        login.findViewById(R.id.tv_notice1).performClick();
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(MyWeb2Activity.class.getName(), web.getComponent().getClassName());
        // The web screen is given the agreement text itself in the content extra.
        assertEquals("用户协议正文", web.getStringExtra("content"));
    }

    @Test
    public void aPasswordLoginOfABoundUserGoesToTheMainScreen() throws Exception {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.de_login_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.de_login_password)).setText("secret");
        // The handler is called directly with a null view instead of through a click.
        login.onLoginButtonClick(null);
        // With the agreement box unchecked, login stops at this prompt and sends nothing.
        assertEquals("请阅读并同意《用户协议》、《隐私政策》", toast());

        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.onLoginButtonClick(null);
        waitForRequest(server, "/app/user_laifu/user_login", 0);
        String request = requests(server, "/app/user_laifu/user_login").get(0);
        assertTrue(request, request.contains("phone=13800000000") && request.contains("password=secret"));
        // The screen finishes only after a successful reply; for this bound user the next screen
        // is MainActivity.
        StandInServer.idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeLoginOfAnUnboundUserGoesOnToSettleInWithItsLogin() throws Exception {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_login_code).performClick();
        // The same view switches modes; after switching, its label offers password login again.
        assertEquals("账号密码登录", ((TextView) login.findViewById(R.id.tv_login_code)).getText().toString());
        ((EditText) login.findViewById(R.id.de_login_phone_code)).setText("13900000000");
        ((EditText) login.findViewById(R.id.de_login_code)).setText("1234");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.onLoginButtonClick(null);

        waitForRequest(server, "/app/user_laifu/user_account_login", 0);
        String request = requests(server, "/app/user_laifu/user_account_login").get(0);
        // Code login sends different names from password login: account and code instead of phone
        // and password.
        assertTrue(request, request.contains("account=13900000000") && request.contains("code=1234"));
        waitForRequest(server, "/app/user_laifu/my_info", 0);
        String info = requests(server, "/app/user_laifu/my_info").get(0);
        // After login the screen fetches the profile of the user the reply named, which is why
        // my_info carries user_id=8 although no user was stored.
        assertTrue(info, info.contains("user_id=8"));
        StandInServer.idleUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SettledInActivity.class.getName(), next.getComponent().getClassName());
        // The unbound user is sent to SettledInActivity, carrying the fetched profile as the data
        // extra.
        assertEquals("8", ((LoginBean.InfoData) next.getSerializableExtra("data")).getUser_id());
    }

    @Test
    public void aRefusedCodeRequestFreesTheCodeButtonAgain() throws Exception {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_login_code).performClick();
        ((EditText) login.findViewById(R.id.de_login_phone_code)).setText("13900000000");
        TextView getCode = login.findViewById(R.id.tv_getcode);
        getCode.performClick();

        waitForRequest(server, "/app/api/sendsms5", 0);
        String request = requests(server, "/app/api/sendsms5").get(0);
        // The code request sends the number typed in code mode as mobile.
        assertTrue(request, request.contains("mobile=13900000000"));
        // The server refuses the request, and the test waits for the refusal prompt it shows.
        StandInServer.idleUntil(() -> "发送太频繁".equals(toast()));
        // The countdown is stopped: no tick relabels the button later.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // The button still shows its initial label after three seconds of looper time, so the
        // refusal both stopped the countdown and restored the label.
        assertEquals("获取验证码", getCode.getText().toString());
    }
}
