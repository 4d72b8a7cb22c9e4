/*
 * Drives ShopActivity, SignActivity, SignGiftListActivity and SplashActivity under Robolectric
 * against a StandInServer with the "mine_settings" data, all as user 7. Tests read the server's
 * request log by path, counting before an action and waiting past that count. One test replaces
 * RxJava's io scheduler so that held network tasks can be answered in a chosen order. It checks
 * that a stale page answer does not replace the list of a newly chosen tab, and resets the plugins
 * in finally so no other test runs with held tasks.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.widget.DialogSign;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.layout;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.param;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shop's page, the daily sign-in and its gift boxes, and the splash image's link, through their
 * VMs and models to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSignSplashTest {
    /**
     * A separate instance for this class, started from the same data set as
     * SettledInAndPrivacyTest.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("mine_settings");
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
    public void aShopShowsItselfAndItsGoodsOpensOneAndIsFollowed() throws Exception {
        // shop_id 31 from the intent is sent back in shop_info along with user_id 7.
        Activity shop = open(ShopActivity.class, intent(ShopActivity.class).putExtra("shop_id", "31"));
        View egg = row(waitForText(shop, "土鸡蛋"));
        // The header name is waited on as well as the goods row before the last shop_info request
        // is read.
        waitForText(shop, "阿福土货店");
        String info = last(server, "/app/my_shop/shop_info");
        assertEquals("31", param(info, "shop_id"));
        assertEquals("7", param(info, "user_id"));
        assertEquals("阿福土货店", text(shop, R.id.tv_shop_name));
        assertEquals("12人关注", text(shop, R.id.tv_guanzhu_num));
        // Both a goods row and a second item, 特惠笋干, must be somewhere in the laid-out screen.
        assertTrue(findText(layout(shop), "特惠笋干") != null);

        egg.performClick();
        // Tapping the egg row opens GoodsDetailsActivity for goods 41.
        Intent goods = nextStarted(shop);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("41", goods.getStringExtra("goods_id"));

        // Following sends add_favorites with uid and shop_id and then fetches shop_info again, so
        // the count is taken first.
        int infos = requests(server, "/app/my_shop/shop_info").size();
        shop.findViewById(R.id.tv_shop_guan).performClick();
        String follow = waitForRequest(server, "/app/my_shop/add_favorites", 0);
        assertEquals("7", param(follow, "uid"));
        assertEquals("31", param(follow, "shop_id"));
        waitForRequest(server, "/app/my_shop/shop_info", infos);
    }

    @Test
    public void theSignPageShowsTodayAndSignsTheDayAfterTheRewardVideo() throws Exception {
        Activity sign = open(SignActivity.class, intent(SignActivity.class));
        // Waits for the sign button's text, which is set once get_list has been answered for user
        // 7.
        StandInServer.idleUntil(() -> "签到赚福豆".equals(text(sign, R.id.tv_sign)));
        assertEquals("7", param(last(server, "/app/sign/get_list"), "user_id"));
        // The shown values come from the server data: 10 points, 3 days, and 周一 as the first
        // bottom label.
        assertEquals("10", text(sign, R.id.tv_sign_fudou));
        assertEquals("3", text(sign, R.id.tv_sign_num));
        assertEquals("周一", text(sign, R.id.tv_bottom_1));

        int lists = requests(server, "/app/sign/get_list").size();
        // Tapping sign sends signed and then reloads get_list; a DialogSign then shows the 10
        // points in tv_integral.
        sign.findViewById(R.id.tv_sign).performClick();
        assertEquals("7", param(waitForRequest(server, "/app/sign/signed", 0), "user_id"));
        waitForRequest(server, "/app/sign/get_list", lists);
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogSign
                && "10".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_integral)).getText().toString()));

        // tv_baoxiang leads on to the gift-box list.
        sign.findViewById(R.id.tv_baoxiang).performClick();
        assertEquals(SignGiftListActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
    }

    @Test
    public void anUnclaimedBoxOffersToBeOpenedAndOpensItsGoods() throws Exception {
        // Counted before opening, so the list's first package_list request is at this index; it
        // asks for status 0, page pn 1.
        int before = requests(server, "/app/sign/package_list").size();
        Activity boxes = open(SignGiftListActivity.class, intent(SignGiftListActivity.class));
        View unclaimed = row(waitForText(boxes, "第一周宝箱"));
        String list = requests(server, "/app/sign/package_list").get(before);
        assertEquals("0", param(list, "status"));
        assertEquals("1", param(list, "pn"));
        assertEquals("立即开启", ((android.widget.TextView) unclaimed.findViewById(R.id.tv_status)).getText().toString());
        View claimed = row(findText(layout(boxes), "第二周宝箱"));
        assertEquals("已经开启", ((android.widget.TextView) claimed.findViewById(R.id.tv_status)).getText().toString());

        // An opened box starts nothing, while an unopened one opens GoodsDetailsActivity for goods
        // 61.
        claimed.performClick();
        assertNull(nextStarted(boxes));
        unclaimed.performClick();
        Intent goods = nextStarted(boxes);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("61", goods.getStringExtra("goods_id"));

        int loads = requests(server, "/app/sign/package_list").size();
        // tv_body_2 switches to the other tab, which must request status 1; the stream skips
        // requests made before the tap.
        boxes.findViewById(R.id.tv_body_2).performClick();
        StandInServer.idleUntil(() -> requests(server, "/app/sign/package_list").stream().skip(loads)
                .anyMatch(r -> "1".equals(param(r, "status"))));
    }

    @Test
    public void aNextPageAnsweredAfterATabSwitchLeavesTheNewTabsRows() throws Exception {
        // The app's requests wait here until the test sends them, so their answers come in the
        // order it picks.
        List<Runnable> held = new CopyOnWriteArrayList<>();
        // Every io task is added to held instead of being run, so the test runs them by index: 0
        // is the first page, 1 is the first tab's page 2, and 2 is the second tab's first load.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            SignGiftListActivity boxes = open(SignGiftListActivity.class, intent(SignGiftListActivity.class));
            // Answers the first page; the adapter then holds its 2 rows.
            held.get(0).run();
            StandInServer.idleUntil(() -> boxes.adapter.getData().size() == 2);
            // Showing the last row asks for page 2; the other tab is tapped before its answer.
            layout(boxes);
            StandInServer.idleUntil(() -> held.size() == 2);
            // Kept by reference so the tab switch can be seen as the adapter getting a different
            // list object.
            List<?> firstTab = boxes.adapter.getData();
            boxes.findViewById(R.id.tv_body_2).performClick();
            // The second tab's load is answered before the older page-2 request.
            held.get(2).run();
            StandInServer.idleUntil(() -> boxes.adapter.getData() != firstTab);
            List<?> secondTab = boxes.adapter.getData();
            // The first tab's page 2 is answered last.
            held.get(1).run();
            // Idles the main looper so the late page-2 answer is fully handled before checking
            // that the adapter still holds the second tab's same list with its 2 rows.
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(secondTab, boxes.adapter.getData());
            assertEquals(2, secondTab.size());
        } finally {
            // Runs even when an assertion fails, so the held-task scheduler does not carry over
            // into other tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void tappingTheSplashImageOpensTheLinkedProfileOverTheMainScreen() throws Exception {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        Activity splash = open(SplashActivity.class, intent(SplashActivity.class));
        // tv_goto becoming visible is the sign that the splash is ready for the image tap.
        StandInServer.idleUntil(() -> splash.findViewById(R.id.tv_goto).getVisibility() == View.VISIBLE);
        splash.findViewById(R.id.iv_bg).performClick();
        // The tap starts two activities in order, the linked profile for user 15 and then
        // MainActivity, and the splash finishes.
        Intent profile = nextStarted(splash);
        assertEquals(UserHomePageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("15", profile.getStringExtra("_user_id"));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
