/*
 * Robolectric tests for HomeNewFragment, the tab reached with tv_main_tab_new on MainActivity.
 * They cover its video feed (JingXuanFragment), its 同城, 发现 and 关注 lists, the followed-users strip
 * and VillageFragment. Before each test, openTheTab stores the user, baohu_flag and area 3, builds
 * a fresh MainActivity, clicks the tab and waits for the fragment's view. The tests then find
 * fragments through fragment() and wait for texts through shown(). They check the server's
 * recorded requests and the Intents read through next().
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.actview.ImageTextDetailsActivity;
import com.valnora.laifucun.actview.MainActivity;
import com.valnora.laifucun.actview.MegaphoneReleaseActivity;
import com.valnora.laifucun.actview.NewsDetailsActivity;
import com.valnora.laifucun.actview.UserHomePageActivity;
import com.valnora.laifucun.actview.VideoListActivity;
import com.valnora.laifucun.global.MyGlobal;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.widget.DialogVideoListComment;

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
import static com.valnora.laifucun.Screens.layoutTall;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second main tab (HomeNewFragment): its video feed, the 发现, 同城 and 关注 lists, the
 * followed-users strip, and the village tab (VillageFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewFragmentTest {
    private static StandInServer server;
    /**
     * Rebuilt in openTheTab before each test, so no test sees screens or started Intents left by
     * another.
     */
    private FragmentActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("homenew");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void openTheTab() throws Exception {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        // The area is set before MainActivity is built; the 同城 test expects area_id=3 in its
        // faxian request.
        MyGlobal.area_id = "3";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_tab_new).performClick();
        // Waits for both the fragment and its view, because clicking the tab does not create them
        // at once.
        StandInServer.idleUntil(() -> fragment(HomeNewFragment.class) != null
                && fragment(HomeNewFragment.class).getView() != null);
    }

    /**
     * Looks through the activity's fragments and one level of their child fragments, returning the
     * first instance of type. It returns null while none is attached, so callers poll it;
     * fragments nested deeper are not found.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        return null;
    }

    /** Waits until the fragment's view shows text, and returns that text's view. */
    private TextView shown(Class<? extends Fragment> type, String text) throws InterruptedException {
        // The fragment is looked up afresh on every poll, since it or its view may not exist yet
        // when the wait starts.
        StandInServer.idleUntil(() -> {
            layoutTall(main.getWindow().getDecorView());
            return fragment(type) != null && fragment(type).getView() != null
                    && findText(fragment(type).getView(), text) != null;
        });
        // Searched once more after the wait so the returned view belongs to the fragment's current
        // view tree.
        return findText(fragment(type).getView(), text);
    }

    /**
     * Each call takes one started Intent, so tests call it once per click and in click order.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theTabOpensOnTheVideoFeedAndAFollowedUserOpensTheirPage() throws Exception {
        // The tab's own loading sends very_selected, and the first guan_fensi request carries
        // type=1.
        StandInServer.idleUntil(() -> !requests(server, "/app/user_next/very_selected").isEmpty());
        assertTrue(requests(server, "/app/laifu/guan_fensi").get(0).contains("type=1"));

        View strip = fragment(HomeNewFragment.class).getView().findViewById(R.id.hsv_gz);
        StandInServer.idleUntil(() -> findText(strip, "关注的人") != null);
        ((View) findText(strip, "关注的人").getParent()).performClick();
        Intent user = next();
        assertEquals(UserHomePageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("14", user.getStringExtra("_user_id"));
    }

    @Test
    public void theVideoFeedLikesOpensTheAuthorAndTheCommentsOfItsVideo() throws Exception {
        TextView author = shown(JingXuanFragment.class, "拍客");
        // The feed's first request starts at count_page=0.
        assertTrue(requests(server, "/app/user_next/very_selected").get(0).contains("count_page=0"));
        // row gives the feed item holding the author's name; the like, header and comment views
        // are looked up inside that same item.
        View video = row(author);

        video.findViewById(R.id.ll_zan).performClick();
        StandInServer.idleUntil(() -> !requests(server, "/app/user_next/laba_zan").isEmpty());
        // The like request names video 301, the article of the row found from 拍客.
        assertTrue(requests(server, "/app/user_next/laba_zan").get(0).contains("article_id=301"));

        video.findViewById(R.id.civ_header).performClick();
        assertEquals("9", next().getStringExtra("_user_id"));

        video.findViewById(R.id.ll_pinglun).performClick();
        // The comments dialog loads duo_list for the same article 301 and shows the count 共3条评论
        // taken from the answer.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogVideoListComment);
        assertTrue(requests(server, "/app/user_next/duo_list").get(0).contains("article_id=301"));
        assertTrue(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "共3条评论") != null);
    }

    @Test
    public void theSameCityTabListsTheSameCityFeedOfTheArea() throws Exception {
        // ll_top3 selects 同城; its faxian request carries the area 3 set in openTheTab and starts
        // at page 1.
        fragment(HomeNewFragment.class).getView().findViewById(R.id.ll_top3).performClick();
        TextView title = shown(HomeNewFragment.class, "同城动态");
        String request = requests(server, "/app/user_next/faxian").get(0);
        assertTrue(request, request.contains("area_id=3") && request.contains("p=1"));

        row(title).performClick();
        Intent article = next();
        assertEquals(ImageTextDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("311", article.getStringExtra("article_id"));
    }

    @Test
    public void theDiscoverTabListsRecommendationsWithTheHeadlineAndRanking() throws Exception {
        fragment(HomeNewFragment.class).getView().findViewById(R.id.ll_top2).performClick();
        TextView title = shown(HomeNewFragment.class, "推荐动态");
        // 东村 must be shown as well before the row is clicked, so the ranking part of the 发现 page
        // has loaded too.
        shown(HomeNewFragment.class, "东村");

        row(title).performClick();
        Intent video = next();
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("321", video.getStringExtra("article_id"));
        // A 发现 row opens VideoListActivity with type 2, where the 同城 row opened
        // ImageTextDetailsActivity.
        assertEquals("2", video.getStringExtra("type"));

        // Waiting for 99浏览 makes sure the headline block is bound before it is clicked; it opens
        // news 351.
        shown(HomeNewFragment.class, "99浏览");
        fragment(HomeNewFragment.class).getView().findViewById(R.id.rl_faxian_hot_toutiao).performClick();
        Intent news = next();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("351", news.getStringExtra("article_id"));
    }

    @Test
    public void theFollowingTabListsTheFollowedFeed() throws Exception {
        fragment(HomeNewFragment.class).getView().findViewById(R.id.ll_top5).performClick();
        shown(HomeNewFragment.class, "关注动态");
        // The 关注 list asks faxian_follow_list starting at count_page=0.
        assertTrue(requests(server, "/app/user_next/faxian_follow_list").get(0).contains("count_page=0"));
    }

    @Test
    public void theVillageTabLoadsTheVillageThenItsNewsAndReleasesIntoIt() throws Exception {
        fragment(HomeNewFragment.class).getView().findViewById(R.id.ll_top6).performClick();
        // ll_top6 swaps in VillageFragment. The village name 石桥村 and id 12 come from the answers,
        // and its laba_list request carries cun_id 12 and category 1.
        shown(VillageFragment.class, "村里修路了");
        assertEquals("石桥村", ((TextView) fragment(VillageFragment.class).getView()
                .findViewById(R.id.tv_cun_name)).getText().toString());
        String news = requests(server, "/app/user_next/laba_list").get(0);
        assertTrue(news, news.contains("cun_id=12") && news.contains("cate_id=1"));

        fragment(VillageFragment.class).getView().findViewById(R.id.iv_release_character).performClick();
        Intent release = next();
        assertEquals(MegaphoneReleaseActivity.class.getName(), release.getComponent().getClassName());
        // The release screen receives the village id as s_id together with category 1, matching
        // the news request above.
        assertEquals("12", release.getStringExtra("s_id"));
        assertEquals("1", release.getStringExtra("cate_id"));
    }
}
