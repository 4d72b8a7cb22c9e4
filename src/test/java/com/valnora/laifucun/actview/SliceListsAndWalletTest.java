/*
 * Opens eight activities under Robolectric against a StandInServer with the "slices_wallet" data,
 * as user 7, and checks what each one shows, sends and starts. Screens are built with
 * Robolectric.buildActivity, and text is found with shows on the window's decor view. Requests are
 * read with last, or with firstSince from a saved log size, rather than by index. The exchange and
 * pay-password tests wait for the screen to finish as the sign that the whole chain of requests
 * has run.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

import static com.valnora.laifucun.Screens.firstSince;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The follow list, the help-the-disabled goods list, the headlines, the bean-to-red-packet
 * exchange, the pay-password form, the live room card, the ad SDK's video page and the launcher,
 * through their VMs, models and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SliceListsAndWalletTest {
    /**
     * Shared by all tests in the class, so checks use the latest request to a path or one after a
     * saved log size.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("slices_wallet");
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
    public void theFollowListUnfollowsAndReloadsOrOpensTheUser() throws Exception {
        // Built without an intent; the list loads user 7's follows.
        Activity follows = Robolectric.buildActivity(GuanListActivity.class).setup().get();
        View root = follows.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "冯二"));
        assertTrue(last(server, "/app/user_next/follow_list").contains("user_id=7"));

        int loads = requests(server, "/app/user_next/follow_list").size();
        // The first row's iv_guan unfollows user 11 through yong/guan, after which follow_list is
        // fetched again.
        View row = ((RecyclerView) follows.findViewById(R.id.recyclerView)).getChildAt(0);
        row.findViewById(R.id.iv_guan).performClick();
        StandInServer.idleUntil(() -> requests(server, "/app/user_next/follow_list").size() > loads);
        assertTrue(last(server, "/app/yong/guan").contains("b_user_id=11"));

        // item_body on the same row opens user 11's home page.
        row.findViewById(R.id.item_body).performClick();
        Intent user = shadowOf(follows).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("11", user.getStringExtra("_user_id"));
    }

    @Test
    public void theHelpTheDisabledListTakesItsTitleAndColourAndOpensAGoodWithoutCart() throws Exception {
        Activity list = Robolectric.buildActivity(HelpDisabledListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "助残手工皂"));
        // The screen asks for goods_list with type 5 and shows its title, with rl_body given a
        // solid 0xFFFFEEDD background that is read as a ColorDrawable.
        assertTrue(last(server, "/app/shop_new/goods_list").contains("type=5"));
        assertTrue(shows(root, "助残专区"));
        assertEquals(0xFFFFEEDD, ((ColorDrawable) list.findViewById(R.id.rl_body).getBackground()).getColor());

        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // A row opens GoodsDetailsActivity for goods 31 with shopType 5 and isShowCar false; the
        // default true would fail the check if the extra were missing.
        Intent good = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("31", good.getStringExtra("goods_id"));
        assertEquals("5", good.getStringExtra("shopType"));
        assertEquals(false, good.getBooleanExtra("isShowCar", true));
    }

    @Test
    public void theHeadlinesLoadTheFirstCategorySwitchCategoryAndOpenAnArticle() throws Exception {
        // The whole log size is saved so firstSince finds the first news request made after this
        // point.
        int from = server.requests.size();
        Activity news = Robolectric.buildActivity(HotHeadLinesListActivity.class).setup().get();
        View root = news.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "春耕通知"));
        String first = firstSince(server, "/app/my_news/get_news_list", from);
        // The first load is for category N1, page pn 1.
        assertTrue(first, first.contains("cate_id=N1") && first.contains("pn=1"));

        assertTrue(shows(root, "农技"));
        ((ViewGroup) news.findViewById(R.id.ll_top_body)).getChildAt(1).performClick();
        // The second child of ll_top_body is the N2 tab; its tap must send cate_id=N2.
        StandInServer.idleUntil(() -> last(server, "/app/my_news/get_news_list").contains("cate_id=N2"));

        // Waits for the article row again before tapping the first row, which opens
        // NewsDetailsActivity with article 81 and category 村务.
        StandInServer.idleUntil(() -> shows(root, "春耕通知"));
        ((RecyclerView) news.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("81", article.getStringExtra("article_id"));
        assertEquals("村务", article.getStringExtra("cate"));
    }

    @Test
    public void theExchangeChecksThePayPasswordThenSendsTheBeansAndAmount() throws Exception {
        Activity exchange = Robolectric.buildActivity(JfDhHbActivity.class,
                intent(JfDhHbActivity.class).putExtra("jifen", "300")).setup().get();
        assertTrue(shows(exchange.getWindow().getDecorView(), "300"));
        // With no amount entered, submit only gives a toast.
        exchange.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入要兑换的红包数", ShadowToast.getTextOfLatestToast());

        ((EditText) exchange.findViewById(R.id.et_num)).setText("2");
        exchange.findViewById(R.id.tv_submit).performClick();
        // With an amount of 2, submit opens a password dialog; setting its text leads on to
        // check_pwd and then int_money with jifen 300 and money 2, with no button tap in the test,
        // and the screen finishes with a success toast.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_psw)).setText("123456");
        StandInServer.idleUntil(exchange::isFinishing);
        assertTrue(last(server, "/app/user_laifu/check_pwd").contains("pay_password=123456"));
        String sent = last(server, "/app/change_point/int_money");
        assertTrue(sent, sent.contains("jifen=300") && sent.contains("money=2"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePayPasswordFormSendsACodeAndSavesMatchingPasswords() throws Exception {
        // The stored account is shown on the form, sent as mobile for the code and sent as account
        // in pwd_save.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "account", "13800000000");
        Activity form = Robolectric.buildActivity(LingqianPswCodeActivity.class).setup().get();
        assertTrue(shows(form.getWindow().getDecorView(), "13800000000"));
        form.findViewById(R.id.forget_getcode).performClick();
        StandInServer.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(last(server, "/app/api/sendsms5").contains("mobile=13800000000"));
        // Sending the code leaves the form open.
        assertTrue(!form.isFinishing());

        ((EditText) form.findViewById(R.id.forget_code)).setText("1234");
        ((EditText) form.findViewById(R.id.forget_password)).setText("123456");
        ((EditText) form.findViewById(R.id.forget_password1)).setText("654321");
        // Mismatched passwords give a toast; only matching ones lead to pwd_save with the code,
        // both passwords, the account and user 7, after which the form finishes.
        form.findViewById(R.id.forget_button).performClick();
        assertEquals("填写的确认支付密码与支付密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.forget_password1)).setText("123456");
        form.findViewById(R.id.forget_button).performClick();
        StandInServer.idleUntil(form::isFinishing);
        String sent = last(server, "/app/user_laifu/pwd_save");
        assertTrue(sent, sent.contains("code=1234") && sent.contains("pwd=123456") && sent.contains("pwd1=123456")
                && sent.contains("account=13800000000") && sent.contains("user_id=7"));
    }

    @Test
    public void theLiveRoomCardShowsTheRoomAndOffersToSaveIt() throws Exception {
        Activity live = Robolectric.buildActivity(LiveingDetailsActivity.class, intent(LiveingDetailsActivity.class)
                .putExtra("room_id", "R1").putExtra("room_name", "春耕直播")).setup().get();
        // The room_name extra is shown, and tv_save_img opens a dialog.
        assertTrue(shows(live.getWindow().getDecorView(), "春耕直播"));
        live.findViewById(R.id.tv_save_img).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        assertTrue(save.isShowing());
    }

    @Test
    public void theVideoPageHostsTheAdSdksContentPage() throws Exception {
        KsVideoActivity video = Robolectric.buildActivity(KsVideoActivity.class).setup().get();
        // After setup, R.id.container holds a fragment.
        assertNotNull(video.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void theLauncherGoesOnToTheSplashScreen() throws Exception {
        // GuideActivity starts SplashActivity and is already finishing by the end of setup.
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
