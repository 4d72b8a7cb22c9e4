package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.AddrsListBean;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.layout;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.type;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screens (account safety, password reset, bank card, phone binding) and the
 * delivery addresses, through their VMs and models to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAddressScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("account_address");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Closing ends the app's unfinished requests before the process is stopped.
        server.close();
    }

    @Before
    public void login() {
        // Every request below is expected to carry 7 as its user id (userId, uid or user_id).
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void accountSafetyMasksThePhoneAndOpensThePasswordScreens() {
        // The stored number 13812345678 should show as 138***45678, with its fourth to sixth
        // digits masked.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "mobile", "13812345678");
        Activity safety = open(AccountSafeActivity.class, intent(AccountSafeActivity.class));
        assertEquals("138***45678", text(safety, R.id.tv_phone));

        safety.findViewById(R.id.ll_change_login_psd).performClick();
        // The change-login-password row is expected to reuse the forget-password screen, told
        // apart only by its title extra.
        Intent change = shadowOf(safety).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("修改密码", change.getStringExtra("title"));
        safety.findViewById(R.id.ll_change_pay_psd).performClick();
        assertEquals(LingqianPswCodeActivity.class.getName(),
                shadowOf(safety).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePasswordResetSendsACodeThenTheNewPasswordAndCloses() throws Exception {
        // The title extra given here is the one the screen is expected to show in its header.
        Activity reset = open(ForgetPasswordActivity.class, intent(ForgetPasswordActivity.class).putExtra("title", "修改密码"));
        assertEquals("修改密码", text(reset, R.id.base_head_title));
        type(reset, R.id.forget_phone, "13800000001");
        reset.findViewById(R.id.forget_getcode).performClick();
        // With a count of 0 this returns the latest sendsms5 request once at least one has been
        // seen.
        assertTrue(waitForRequest(server, "/app/api/sendsms5", 0).contains("mobile=13800000001"));

        type(reset, R.id.forget_code, "1234");
        type(reset, R.id.forget_password, "secret1");
        type(reset, R.id.forget_password1, "secret2");
        reset.findViewById(R.id.forget_button).performClick();
        // The two password fields differ (secret1 versus secret2), so the screen must refuse with
        // a toast before sending anything.
        assertEquals("填写的确认密码与新密码不一致", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.forget_password1, "secret1");
        reset.findViewById(R.id.forget_button).performClick();
        String sent = waitForRequest(server, "/app/user_laifu/forget_password", 0);
        assertTrue(sent, sent.contains("scode=1234") && sent.contains("phone=13800000001")
                && sent.contains("password=secret1") && sent.contains("password2=secret1"));
        // The screen is expected to finish itself once the server accepts the reset.
        StandInServer.idleUntil(reset::isFinishing);
    }

    @Test
    public void anOrderPicksAnAddressFromTheListAsItsResult() throws Exception {
        // The select extra puts the list in picking mode, where tapping a row returns it instead
        // of opening it.
        Activity list = open(AddrsListActivity.class, intent(AddrsListActivity.class).putExtra("select", true));
        View home = row(waitForText(list, "王小明"));
        assertTrue(waitForRequest(server, "/app/Uniapp/userAddress", 0).contains("userId=7"));

        home.findViewById(R.id.item_body).performClick();
        // In picking mode a row tap should set result code 500 with the address fields as extras
        // and then finish.
        assertEquals(500, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("601", result.getStringExtra("id"));
        assertEquals("王小明", result.getStringExtra("name"));
        assertEquals("13800000001", result.getStringExtra("phone"));
        assertEquals("浙江省杭州市西湖区文三路1号", result.getStringExtra("adds"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void theAddressListSetsTheDefaultDeletesAndReloads() throws Exception {
        Activity list = open(AddrsListActivity.class, intent(AddrsListActivity.class));
        View other = row(waitForText(list, "李小红"));
        // Counting the loads before the tap lets the wait below pass only on a reload that comes
        // after the default change.
        int loads = requests(server, "/app/Uniapp/userAddress").size();
        other.findViewById(R.id.cb_defualt).performClick();
        String chosen = waitForRequest(server, "/app/my_goods/add_defaule_addr", 0);
        assertTrue(chosen, chosen.contains("addr_id=602") && chosen.contains("uid=7"));
        // Setting the default should make the list fetch the addresses again.
        waitForRequest(server, "/app/Uniapp/userAddress", loads);

        loads = requests(server, "/app/Uniapp/userAddress").size();
        // The list is laid out again so the reloaded row can be found before its delete button is
        // tapped.
        row(findText(layout(list), "李小红")).findViewById(R.id.tv_del).performClick();
        // The delete goes through a confirm dialog, and only its yes button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        assertTrue(waitForRequest(server, "/app/uniapp/del_address", 0).contains("id=602"));
        waitForRequest(server, "/app/Uniapp/userAddress", loads);
        // The success toast can arrive after the reload request, so the test waits for it rather
        // than reading it at once.
        StandInServer.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEditedAddressIsSavedWithItsIdsAndTheListReloads() throws Exception {
        Activity list = open(AddrsListActivity.class, intent(AddrsListActivity.class));
        row(waitForText(list, "李小红")).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddAddrsActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the row's bean as the Serializable "data" extra, which is
        // checked by its id 602.
        assertEquals("602", ((AddrsListBean) edit.getSerializableExtra("data")).getId());

        // The form is opened with the same intent the list built, so it starts from that bean.
        Activity form = open(AddAddrsActivity.class, edit);
        assertEquals("李小红", text(form, R.id.et_name));
        assertEquals("浙江省宁波市海曙区", text(form, R.id.tv_address));
        type(form, R.id.et_add, "中山路3号");
        int loads = requests(server, "/app/Uniapp/userAddress").size();
        form.findViewById(R.id.btn_submit).performClick();
        String saved = waitForRequest(server, "/app/uniapp/save_addr", 0);
        // Only the street line was typed, so the region ids and addr_id in the save must come from
        // the bean passed in.
        assertTrue(saved, saved.contains("addr_id=602") && saved.contains("city_id=3302")
                && saved.contains("area_id=330203") && saved.contains("province_id=33") && saved.contains("uid=7"));
        StandInServer.idleUntil(form::isFinishing);
        waitForRequest(server, "/app/Uniapp/userAddress", loads);
    }

    @Test
    public void aNewAddressIsCheckedBeforeAnythingIsSent() {
        // Counting earlier saves first lets the last assert prove that neither failed check sent a
        // save, whatever earlier tests sent.
        int saves = requests(server, "/app/uniapp/save_addr").size();
        Activity form = open(AddAddrsActivity.class, intent(AddAddrsActivity.class));
        // With every field empty, the first check to fail is the missing receiver name.
        form.findViewById(R.id.text_right).performClick();
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "赵六");
        // Ten digits, one short of a mobile number, so the phone check must refuse it.
        type(form, R.id.et_phone, "1380000000");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(saves, requests(server, "/app/uniapp/save_addr").size());
    }

    @Test
    public void theBankCardFormShowsTheSavedCardAndSubmitsIt() throws Exception {
        Activity card = open(BingCardActivity.class, intent(BingCardActivity.class));
        // The card form fills itself from the server, so the test waits until the saved real name
        // appears.
        StandInServer.idleUntil(() -> "王小明".equals(text(card, R.id.et_apply_card_bank_realname)));
        assertEquals("浙江省杭州市", text(card, R.id.tv_addrs));

        card.findViewById(R.id.tv_addrs).performClick();
        // Tapping the region asks for the city list; only the presence of an id parameter is
        // checked.
        assertTrue(waitForRequest(server, "/app/user_laifu/hee_city_list", 0).contains("id="));
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The picker dialog is dismissed with its no button, so the saved region is kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no).performClick();

        type(card, R.id.et_apply_card_bank_branch, "文三支行");
        card.findViewById(R.id.tv_submit).performClick();
        String sent = waitForRequest(server, "/app/user_laifu/binding_page", 0);
        // Request lines keep parameters URL-encoded, so the typed branch name is matched in its
        // encoded form.
        assertTrue(sent, sent.contains("bank_num=6222000011112222") && sent.contains("user_id=7")
                && sent.contains("bank_branch=%E6%96%87%E4%B8%89%E6%94%AF%E8%A1%8C"));
        StandInServer.idleUntil(card::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bindingAPhoneSavesTheLoginAndOpensTheMainScreen() throws Exception {
        // Clearing the user id makes the wait below pass only once binding has saved the login
        // again.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "");
        LoginBean.InfoData login = new LoginBean.InfoData();
        // The login info passed in is where the uid=7 in the bind request is expected to come
        // from.
        login.setUser_id("7");
        Activity bind = open(BingPhoneActivity.class, intent(BingPhoneActivity.class).putExtra("data", login));
        type(bind, R.id.et_phone, "13800000009");
        bind.findViewById(R.id.btn_get_code).performClick();
        assertTrue(waitForRequest(server, "/app/api/sendsms8", 0).contains("mobile=13800000009"));

        type(bind, R.id.et_code, "123456");
        bind.findViewById(R.id.tv_sure).performClick();
        String sent = waitForRequest(server, "/app/user/bind_mobile", 0);
        assertTrue(sent, sent.contains("phone=13800000009") && sent.contains("scode=123456") && sent.contains("uid=7"));
        StandInServer.idleUntil(() -> "7".equals(SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "user_id", "")));
        assertEquals("13800000009", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "mobile", ""));
        // After binding, the screen is expected to start MainActivity and store the new mobile.
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }
}
