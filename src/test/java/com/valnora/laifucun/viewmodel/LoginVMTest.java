/*
 * Drives LoginVM against StandInServer through an ILoginView that records each callback as a
 * string in calls. Each test waits for the first recorded callback and then compares the whole
 * list, so a different or extra callback fails it. The three tests cover a password login that
 * succeeds, saves the user id and encodes its query; a server error that reaches loadFailure with
 * the server's message; and a request that ends in loadFailureDialog.
 */
package com.valnora.laifucun.viewmodel;

import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.GuideBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.bean.MineInforMationBean;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.view.ILoginView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The data layer as the login screen uses it: LoginVM → LoginModelImpl → HttpUtils → the server
 * stand-in, and the answer back to the view.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginVMTest {
    private static StandInServer server;

    /**
     * JUnit builds a new test instance for each test method, so calls and vm start fresh every
     * time.
     */
    private final List<String> calls = new ArrayList<>();
    private final LoginVM vm = new LoginVM(RuntimeEnvironment.getApplication(), new ILoginView() {
        public void loadGotoPhone(LoginBean data, String tag) { calls.add("phone " + tag); }
        public void loadGotoIn(LoginBean data, String tag) { calls.add("in " + tag); }
        public void loadGotoPsw(LoginBean data, String tag) { calls.add("psw " + tag); }
        public void loadWx(String wxCode, String type, String telPhone) { calls.add("wx"); }
        public void loadCodeFailure(String tag) { calls.add("codeFailure " + tag); }
        public void loadGetInfo(MineInforMationBean data) { calls.add("info"); }
        public void loadHomePageGuideComplete(GuideBean data, String tag) { calls.add("guide " + tag); }
        // loadStart is not recorded, so the wait below resolves only on an outcome callback.
        public void loadStart(int reqCode) { }
        public void loadFailure(String message) { calls.add("failure " + message); }
        public void loadComplete(String reqCode) { calls.add("complete " + reqCode); }
        public void loadFailureDialog(String message) { calls.add("failureDialog " + message); }
    });

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("data_layer");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void passwordLoginSendsItsQueryAndSavesTheBoundUser() throws Exception {
        // The password holds a space and an ampersand. The request check below expects a+b%26c:
        // the space becomes + and the & is escaped so it cannot split the query.
        vm.getDataPsd("13800000000", "a b&c");
        StandInServer.idleUntil(() -> !calls.isEmpty());

        assertEquals("[complete 登录成功]", calls.toString());
        // "" is the default, so an unsaved user_id fails the comparison with 7.
        assertEquals("7", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "user_id", ""));
        // The last recorded request is taken because the server is shared by every test in the
        // class.
        String request = server.requests.get(server.requests.size() - 1);
        assertTrue(request, request.startsWith("GET /app/user_laifu/user_login?"));
        assertTrue(request, request.contains("phone=13800000000"));
        assertTrue(request, request.contains("password=a+b%26c"));
    }

    @Test
    public void anotherCodeReachesLoadFailureWithTheServersMessage() throws Exception {
        vm.getLoginDataCode("13800000000", "0000");
        StandInServer.idleUntil(() -> !calls.isEmpty());

        // The expected text is the server's message, handed to loadFailure unchanged.
        assertEquals("[failure 验证码错误]", calls.toString());
    }

    @Test
    public void anUnansweredRequestReachesLoadFailureDialog() throws Exception {
        vm.getHomePageGuideData("7");
        StandInServer.idleUntil(() -> !calls.isEmpty());

        // Here the expected callback is loadFailureDialog with a fixed network message, not
        // loadFailure with a server message.
        assertEquals("[failureDialog 网络异常，请稍后重试]", calls.toString());
    }
}
