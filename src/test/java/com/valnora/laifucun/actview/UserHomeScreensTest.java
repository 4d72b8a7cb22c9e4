/*
 * Opens the user-home screens directly from intents as user "7" and checks two things: the
 * requests they send to the "user_home" StandInServer, and the intents they start when rows or
 * buttons are tapped. openProfile and belowTheHeader hold the waits that the profile page needs,
 * because its header is the list's first row. Before an action, a test counts the requests already
 * sent on a path. The wait then only matches the new request that action causes, so earlier
 * traffic on the shared server does not satisfy it.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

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

/**
 * A user's home page, one's own posts, and the follow, fan and visitor lists, through their VMs
 * and models to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeScreensTest {
    /**
     * One server for the whole class, so requests from earlier tests stay in its record; hence the
     * counts taken before each action.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("user_home");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Runs before each test, so every screen sends user_id 7, as the param checks expect.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    private static Activity openProfile() throws InterruptedException {
        // "_user_id" 15 is the profile being viewed; the info request sends it as look_user_id
        // alongside the viewer's user_id 7.
        Activity page = open(UserHomePageActivity.class, intent(UserHomePageActivity.class).putExtra("_user_id", "15"));
        // The profile header is the list's first row, so it is found once the list is laid out.
        waitForText(page, "阿福");
        return page;
    }

    /**
     * Scrolls the list past the profile header, which is taller than the screen's list area, until
     * the row showing text has come; returns that text.
     */
    private static TextView belowTheHeader(Activity page, String text) throws InterruptedException {
        // The scroll is issued again on each check, since the list may not hold that row yet when
        // the first scroll is made.
        StandInServer.idleUntil(() -> {
            ((RecyclerView) page.findViewById(R.id.recyclerView)).scrollToPosition(1);
            return findText(layout(page), text) != null;
        });
        // The wait's condition result is not kept, so the row is searched once more to return it.
        return findText(layout(page), text);
    }

    @Test
    public void anotherUsersPageShowsThemOpensTheirVideoAndFollowsThem() throws Exception {
        Activity page = openProfile();
        String info = last(server, "/app/user_next/my_home");
        assertEquals("7", param(info, "user_id"));
        assertEquals("15", param(info, "look_user_id"));
        // Viewing another user, the two header buttons show the follow and message labels instead
        // of own-profile actions.
        assertEquals("关注", text(page, R.id.tv_btn_1));
        assertEquals("私信", text(page, R.id.tv_btn_2));
        assertEquals("浙江省", text(page, R.id.tv_addrs1));

        // Tapping a video row sends user_home_page with from_user_id 15. It then starts
        // VideoListActivity with type "5", user 15 and article 301, the same extras the video feed
        // tests open with.
        row(belowTheHeader(page, "春耕")).performClick();
        assertEquals("15", param(last(server, "/app/user_next/user_home_page"), "from_user_id"));
        Intent video = nextStarted(page);
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("5", video.getStringExtra("type"));
        assertEquals("15", video.getStringExtra("_user_id"));
        assertEquals("301", video.getStringExtra("article_id"));

        // Info requests are counted before following. The wait below then needs one more, which
        // shows the page reloads the profile after the follow toast.
        int infos = requests(server, "/app/user_next/my_home").size();
        page.findViewById(R.id.tv_btn_1).performClick();
        String follow = waitForRequest(server, "/app/yong/guan", 0);
        assertEquals("15", param(follow, "b_user_id"));
        StandInServer.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        waitForRequest(server, "/app/user_next/my_home", infos);
    }

    @Test
    public void theirListsOpenOnlyWhereTheirPrivacyAllowsAndTheFavouritesTabOpensItsVideos() throws Exception {
        Activity page = openProfile();
        // The visitors entry opens the fans list screen with type "3" for user 15.
        page.findViewById(R.id.ll_fk).performClick();
        Intent visitors = nextStarted(page);
        assertEquals(UserHomeFansListActivity.class.getName(), visitors.getComponent().getClassName());
        assertEquals("3", visitors.getStringExtra("type"));
        assertEquals("15", visitors.getStringExtra("_user_id"));

        page.findViewById(R.id.ll_fensi).performClick();
        // The fans entry starts nothing for this user; the server's privacy setting blocks it and
        // a toast says so.
        assertNull(nextStarted(page));
        assertEquals("用户设置隐私权限，不可查看", ShadowToast.getTextOfLatestToast());

        // Switching to the favourites tab requests zan_cang with type "1" and look_user_id 15; the
        // count taken first makes the wait match this tab's request.
        int lists = requests(server, "/app/user_next/zan_cang").size();
        page.findViewById(R.id.ll_top2).performClick();
        String favourites = waitForRequest(server, "/app/user_next/zan_cang", lists);
        assertEquals("1", param(favourites, "type"));
        assertEquals("15", param(favourites, "look_user_id"));
        row(belowTheHeader(page, "收藏的视频")).performClick();
        Intent video = nextStarted(page);
        // A favourite video opens the feed with type "6" rather than the "5" used for the user's
        // own videos.
        assertEquals("6", video.getStringExtra("type"));
        assertEquals("303", video.getStringExtra("article_id"));
    }

    @Test
    public void onesOwnPostsListOpensAPost() throws Exception {
        // No extras: the own-posts list asks look_user_info with look_user_id equal to the viewer,
        // 7.
        Activity posts = open(UserHomeDynamicListActivity.class, intent(UserHomeDynamicListActivity.class));
        View post = row(waitForText(posts, "我的第一条动态"));
        String request = last(server, "/app/laifu/look_user_info");
        assertEquals("7", param(request, "user_id"));
        assertEquals("7", param(request, "look_user_id"));

        post.performClick();
        Intent details = nextStarted(posts);
        assertEquals(MegaphoneDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("401", details.getStringExtra("article_id"));
    }

    @Test
    public void theFollowListFollowsAUserAndSwitchesToFollowedVillages() throws Exception {
        // Counted before opening, so requests(...).get(loads) is the first request this screen
        // sends.
        int loads = requests(server, "/app/laifu/guan_fensi").size();
        Activity list = open(UserHomeFansListActivity.class, intent(UserHomeFansListActivity.class).putExtra("type", "1"));
        View user = row(waitForText(list, "李四"));
        String first = requests(server, "/app/laifu/guan_fensi").get(loads);
        assertEquals("7", param(first, "user_id"));
        assertEquals("1", param(first, "type"));

        int reloads = requests(server, "/app/laifu/guan_fensi").size();
        int follows = requests(server, "/app/yong/guan").size();
        // Following the row's user sends guan with b_user_id 21, and the list is then fetched
        // again, seen as a guan_fensi request past the earlier count.
        user.findViewById(R.id.tv_guan).performClick();
        assertEquals("21", param(waitForRequest(server, "/app/yong/guan", follows), "b_user_id"));
        waitForRequest(server, "/app/laifu/guan_fensi", reloads);

        // This switches to followed villages, which come from cun_guan_list; tapping one opens
        // VillageOtherDetailsActivity with cun_id 9001.
        list.findViewById(R.id.tv_guan_cun).performClick();
        row(waitForText(list, "石桥村")).performClick();
        assertEquals("7", param(last(server, "/app/laifu/cun_guan_list"), "user_id"));
        Intent village = nextStarted(list);
        assertEquals(VillageOtherDetailsActivity.class.getName(), village.getComponent().getClassName());
        assertEquals("9001", village.getStringExtra("cun_id"));
    }
}
