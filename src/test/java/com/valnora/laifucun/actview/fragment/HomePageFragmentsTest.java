/*
 * Robolectric tests for HomePageFragment3, the first main tab, and the pages its strip swaps in:
 * HomeMapFragment, HomePageFragment, VillageNewFragment and FuDaiFragment. Before each test a
 * MainActivity is built through a kept controller, and the test waits until the map page has a
 * view. After each test that controller destroys the activity. Tests switch pages with open(),
 * which polls after laying out until a text appears. They then check Intents taken with next(),
 * requests recorded by the server, and reloads triggered through BroadcastManager.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.actview.FudouGoodsDetailsActivity;
import com.valnora.laifucun.actview.GoodsDetailsActivity;
import com.valnora.laifucun.actview.MainActivity;
import com.valnora.laifucun.actview.MyRedPacketActivity;
import com.valnora.laifucun.actview.RedPacketMapActivity;
import com.valnora.laifucun.actview.SignActivity;
import com.valnora.laifucun.actview.VideoListActivity;
import com.valnora.laifucun.actview.VillageOtherDetailsActivity;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.layoutTall;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first main tab (HomePageFragment3) and the pages it swaps in: the red-packet map
 * (HomeMapFragment), the goods home page (HomePageFragment), the village page (VillageNewFragment)
 * and the points area (FuDaiFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentsTest {
    private static StandInServer server;
    /**
     * Kept so closeTheHomeTab can destroy the same activity that openTheHomeTab built.
     */
    private ActivityController<MainActivity> controller;
    private FragmentActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("homepage");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void openTheHomeTab() throws Exception {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The map page is the first page the home tab shows, so its view marks the tab as ready.
        StandInServer.idleUntil(() -> view(HomeMapFragment.class) != null);
    }

    /** The goods page's timers ask for the notice list every 10 s until its screen is destroyed. */
    @After
    public void closeTheHomeTab() {
        controller.destroy();
    }

    /**
     * Same search as in the other fragment tests, over the activity's fragments and one level of
     * children, but it returns the view. The result is null while the fragment is absent or its
     * view is not yet created.
     */
    private View view(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return page.getView();
                }
            }
        }
        return null;
    }

    /** Picks a tab of the home strip and waits until its page shows text. */
    private TextView open(int tab, Class<? extends Fragment> page, String text) throws InterruptedException {
        // The tab ids belong to HomePageFragment3's strip, so the strip must be shown; the page is
        // looked up afresh on each poll because it is swapped in only after the click.
        view(HomePageFragment3.class).findViewById(tab).performClick();
        StandInServer.idleUntil(() -> {
            layoutTall(main.getWindow().getDecorView());
            return view(page) != null && findText(view(page), text) != null;
        });
        return findText(view(page), text);
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theMapPageOpensThePacketListsAndTheBigMapAndReloadsOnBroadcast() throws Exception {
        view(HomeMapFragment.class).findViewById(R.id.tv_map_shou).performClick();
        Intent received = next();
        assertEquals(MyRedPacketActivity.class.getName(), received.getComponent().getClassName());
        // The received list opens with type 1 and the sent list with type 2, both in
        // MyRedPacketActivity.
        assertEquals("1", received.getStringExtra("type"));
        view(HomeMapFragment.class).findViewById(R.id.tv_map_fa).performClick();
        assertEquals("2", next().getStringExtra("type"));

        // iv_map sits on HomePageFragment3, not on the map page, and opens RedPacketMapActivity.
        view(HomePageFragment3.class).findViewById(R.id.iv_map).performClick();
        assertEquals(RedPacketMapActivity.class.getName(), next().getComponent().getClassName());

        BroadcastManager.getInstance(main).sendBroadcast("com.valnora.laifucun.updata.REFRESH_REDPACKET_MAP");
        StandInServer.idleUntil(() -> !requests(server, "/app/laifu/juli").isEmpty());
        String map = requests(server, "/app/laifu/juli").get(0);
        // After the REFRESH_REDPACKET_MAP broadcast the map page asks juli for user 7 with x and y
        // parameters; their values are not checked.
        assertTrue(map, map.contains("user_id=7") && map.contains("x=") && map.contains("y="));
    }

    @Test
    public void theGoodsPageShowsTheVillageNewsAndGoodsAndAGoodOpensIt() throws Exception {
        TextView good = open(R.id.ll_fupin, HomePageFragment.class, "土鸡蛋");
        TextView village = view(HomePageFragment.class).findViewById(R.id.tv_address_top);
        StandInServer.idleUntil(() -> "石桥村".equals(village.getText().toString()));
        TextView notice = view(HomePageFragment.class).findViewById(R.id.tv_gg_des);
        StandInServer.idleUntil(() -> "张三刚刚下单了土鸡蛋".equals(notice.getText().toString()));
        // Loading the goods page stores the village id 12 under cun_id in shared preferences.
        assertEquals("12", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "cun_id", ""));

        // The goods list may be bound anew while the rest of the page loads: click the row that
        // shows the good now.
        StandInServer.idleUntil(() -> {
            layoutTall(main.getWindow().getDecorView());
            return row(findText(view(HomePageFragment.class), "土鸡蛋")) != null;
        });
        // The view returned by open() may belong to a row that has since been rebound, so the good
        // is found again before clicking.
        good = findText(view(HomePageFragment.class), "土鸡蛋");
        row(good).performClick();
        Intent details = next();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("41", details.getStringExtra("goods_id"));
        // A goods-page row opens GoodsDetailsActivity with shop_type 0, where footprints pass
        // shopType.
        assertEquals("0", details.getStringExtra("shop_type"));

        // index1 requests are counted before the MINE broadcast, so the wait ends only on a
        // request the broadcast caused.
        int loads = requests(server, "/app/laifu/index1").size();
        BroadcastManager.getInstance(main).sendBroadcast("com.valnora.laifucun.updata.MINE");
        StandInServer.idleUntil(() -> requests(server, "/app/laifu/index1").size() > loads);
    }

    @Test
    public void theVillagePageShowsItsTopicsAndNewsAndSwitchesTabs() throws Exception {
        TextView news = open(R.id.ll_fucun, VillageNewFragment.class, "今天赶集");
        View page = view(VillageNewFragment.class);
        // The village's own data comes in another answer than its news.
        StandInServer.idleUntil(() -> {
            layoutTall(main.getWindow().getDecorView());
            return "石桥村".equals(((TextView) page.findViewById(R.id.tv_cun_name)).getText().toString())
                    && "#赶集".equals(((TextView) page.findViewById(R.id.tv_huati_des7)).getText().toString())
                    && findText(page, "东村") != null;
        });
        assertEquals("石桥村", ((TextView) page.findViewById(R.id.tv_cun_name)).getText().toString());
        assertEquals("#赶集", ((TextView) page.findViewById(R.id.tv_huati_des7)).getText().toString());
        assertTrue(findText(page, "东村") != null);

        row(news).performClick();
        Intent video = next();
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("61", video.getStringExtra("article_id"));
        // A village news row opens VideoListActivity with type 4.
        assertEquals("4", video.getStringExtra("type"));

        page.findViewById(R.id.tv_dongtai_title3).performClick();
        // tv_dongtai_title3 makes the page ask dynamic_list with type 2 from page 1; anyMatch is
        // used because other dynamic_list requests are also recorded.
        StandInServer.idleUntil(() -> requests(server, "/app/fu_cun/dynamic_list").stream()
                .anyMatch(r -> r.contains("type=2") && r.contains("p=1")));

        page.findViewById(R.id.tv_cun_name).performClick();
        Intent village = next();
        assertEquals(VillageOtherDetailsActivity.class.getName(), village.getComponent().getClassName());
        // Clicking the village name opens VillageOtherDetailsActivity for village 12.
        assertEquals("12", village.getStringExtra("cun_id"));
    }

    @Test
    public void thePointsAreaShowsTheBalanceAndGoodsAndReloadsTheBalanceOnBroadcast() throws Exception {
        open(R.id.ll_fudai, FuDaiFragment.class, "福豆香油");
        View page = view(FuDaiFragment.class);
        // The balance 520 comes from a separate answer and may appear after the goods, so it is
        // awaited on its own.
        StandInServer.idleUntil(() -> findText(page, "520") != null);
        // The points goods list is first asked with order=0.
        assertTrue(requests(server, "/app/Integral_shop/goods_list").get(0).contains("order=0"));

        // The list may have been bound again meanwhile: the row is found anew.
        StandInServer.idleUntil(() -> {
            layoutTall(main.getWindow().getDecorView());
            return row(findText(view(FuDaiFragment.class), "福豆香油")) != null;
        });
        row(findText(view(FuDaiFragment.class), "福豆香油")).performClick();
        Intent details = next();
        assertEquals(FudouGoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("71", details.getStringExtra("goods_id"));

        page.findViewById(R.id.ll_3).performClick();
        // ll_3 on the points page opens SignActivity.
        assertEquals(SignActivity.class.getName(), next().getComponent().getClassName());

        // The count is taken before the Fudou_area broadcast, so only a new my_integral request
        // ends the wait.
        int loads = requests(server, "/app/user_laifu/my_integral").size();
        BroadcastManager.getInstance(main).sendBroadcast("com.valnora.laifucun.updata.Fudou_area");
        StandInServer.idleUntil(() -> requests(server, "/app/user_laifu/my_integral").size() > loads);
    }
}
