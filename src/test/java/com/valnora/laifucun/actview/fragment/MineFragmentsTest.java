/*
 * Robolectric tests for the mine pages of MainActivity: MineFragment2, opened by the mine tab, and
 * MineFragment, added by hand into the main content area. Before each test a fresh MainActivity is
 * built for user 7. Tests wait through shown() for a text and read public fields of MineFragment2
 * to click its controls. They then check the profile values, the dialogs shown through
 * ShadowDialog, the requests recorded by the server and the Intents taken with next().
 */
package com.valnora.laifucun.actview.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.actview.ImageTextDetailsActivity;
import com.valnora.laifucun.actview.MainActivity;
import com.valnora.laifucun.actview.MineInforMationActivity;
import com.valnora.laifucun.actview.OrderListActivity;
import com.valnora.laifucun.actview.PreferredStoreMyShopActivity;
import com.valnora.laifucun.actview.UserHomeFansListActivity;
import com.valnora.laifucun.actview.VideoListActivity;
import com.valnora.laifucun.actview.YellowCarPayActivity;
import com.valnora.laifucun.actview.ZuGoodsListActivity;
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
import org.robolectric.shadows.ShadowDialog;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.layoutTall;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "mine" tab of the main screen (MineFragment2) and the older mine page (MineFragment, hosted
 * here in the main screen's content area).
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentsTest {
    private static StandInServer server;
    private FragmentActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("mine");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void openTheMainScreen() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Searches only the activity's top-level fragments, which holds both the mine tab and the
     * MineFragment added in the last test.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private TextView shown(Class<? extends Fragment> type, String text) throws InterruptedException {
        StandInServer.idleUntil(() -> {
            layoutTall(main.getWindow().getDecorView());
            return page(type) != null && findText(page(type), text) != null;
        });
        return findText(page(type), text);
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theMineTabShowsTheOwnProfileAndItsThreeLists() throws Exception {
        main.findViewById(R.id.tv_main_tab_mine).performClick();
        TextView posted = shown(MineFragment2.class, "我的动态");
        View page = page(MineFragment2.class);
        // The fragment itself is fetched so its public views and fields, such as ll_top2 and
        // tv_btn_1, can be used directly.
        MineFragment2 mine2 = (MineFragment2) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment2).findFirst().get();
        assertEquals("小王", ((TextView) page.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("编辑资料", ((TextView) page.findViewById(R.id.tv_btn_1)).getText().toString());
        // The window count 2 and the button label 编辑资料 both come from the own user_home_page
        // answer, asked with from_user_id=7.
        assertEquals("TA的商品橱窗(2)", ((TextView) page.findViewById(R.id.tv_chuchuang_num)).getText().toString());
        assertTrue(requests(server, "/app/user_next/user_home_page").get(0).contains("from_user_id=7"));

        row(posted).performClick();
        Intent video = next();
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("5", video.getStringExtra("type"));
        assertEquals("7", video.getStringExtra("_user_id"));
        // An own post opens VideoListActivity with type 5, the own user 7 and article 91.
        assertEquals("91", video.getStringExtra("article_id"));

        mine2.ll_top2.performClick();
        row(shown(MineFragment2.class, "我喜欢的")).performClick();
        Intent liked = next();
        assertEquals(ImageTextDetailsActivity.class.getName(), liked.getComponent().getClassName());
        assertEquals("92", liked.getStringExtra("article_id"));
        // ll_top2 shows 我喜欢的, loaded from zan_cang with type 1, and its row opens article 92;
        // ll_top3 then asks zan_cang with type 0.
        assertTrue(last(server, "/app/user_next/zan_cang").contains("type=1"));
        mine2.ll_top3.performClick();
        StandInServer.idleUntil(() -> last(server, "/app/user_next/zan_cang").contains("type=0"));

        mine2.ll_guan.performClick();
        Intent follows = next();
        assertEquals(UserHomeFansListActivity.class.getName(), follows.getComponent().getClassName());
        assertEquals("1", follows.getStringExtra("type"));
        // The follows list opens UserHomeFansListActivity with type 1 for the own user 7.
        assertEquals("7", follows.getStringExtra("_user_id"));
        mine2.tv_btn_1.performClick();
        assertEquals(MineInforMationActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theMoreMenuShowsTheCountsAndItsServicesLeadOn() throws Exception {
        main.findViewById(R.id.tv_main_tab_mine).performClick();
        shown(MineFragment2.class, "我的动态");
        MineFragment2 mine2 = (MineFragment2) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment2).findFirst().get();
        // The more menu needs both the order counts and the user's other data, so both fields must
        // be filled before it is opened.
        StandInServer.idleUntil(() -> mine2.orderCountBean != null && mine2.userOtherBean != null);

        mine2.iv_more.performClick();
        Dialog mine = ShadowDialog.getLatestDialog();
        // The dialog's tv_fa_num is filled with 2 after it is shown, so it is awaited rather than
        // read at once.
        StandInServer.idleUntil(() -> "2".equals(((TextView) mine.findViewById(R.id.tv_fa_num)).getText().toString()));
        assertEquals("小王", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());

        mine.findViewById(R.id.tv_gengduo).performClick();
        // tv_gengduo opens a second dialog; waiting for a different latest dialog ensures the one
        // clicked next is the new one.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != mine);
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(R.id.tv_1).performClick();
        Intent yellow = next();
        assertEquals(YellowCarPayActivity.class.getName(), yellow.getComponent().getClassName());
        assertEquals("1", yellow.getStringExtra("type"));

        BroadcastManager.getInstance(main).sendBroadcast("com.valnora.laifucun.updata.MINE_YELLOW_CAR");
        // The MINE_YELLOW_CAR broadcast brings up another dialog, whose tv_2 opens the own shop
        // with fx_user_id 7.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != more);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_2).performClick();
        Intent shop = next();
        assertEquals(PreferredStoreMyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("7", shop.getStringExtra("fx_user_id"));
    }

    @Test
    public void theOlderMinePageShowsTheProfileAndCountsAndOpensOrdersAndFootprints() throws Exception {
        // MineFragment is not reached from a tab, so it is added into main_content with commitNow,
        // which creates its view before the wait starts.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_content, new MineFragment()).commitNow();
        shown(MineFragment.class, "石桥村");
        View page = page(MineFragment.class);
        assertEquals("小王", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        StandInServer.idleUntil(() -> "2".equals(((TextView) page.findViewById(R.id.tv_fa_num)).getText().toString()));
        // In this test's data the received count tv_shou_num stays hidden while tv_fa_num shows 2
        // and tv_top_3 shows 3.
        assertEquals(View.GONE, page.findViewById(R.id.tv_shou_num).getVisibility());
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_top_3)).getText().toString());

        page.findViewById(R.id.ll_shop_order_4).performClick();
        Intent orders = next();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // ll_shop_order_4 opens the order list with state 8, and ll_top_3 opens the footprints
        // screen.
        assertEquals("8", orders.getStringExtra("state"));
        page.findViewById(R.id.ll_top_3).performClick();
        assertEquals(ZuGoodsListActivity.class.getName(), next().getComponent().getClassName());
    }
}
