/*
 * Drives the video feed, a video's own page and the goods video screens against the "video"
 * StandInServer, as user "7" stored before each test. Most screens are opened with Screens.open.
 * Where the page must be left before its data arrives, a test builds the activity directly with
 * Robolectric. Watch-time reports are produced by advancing the main looper's clock. The leaving
 * tests then count liu_article_time requests to check that a closed feed sends no further reports.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.utils.SharedPrefUtility;
import com.valnora.laifucun.widget.DialogShare;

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

import java.time.Duration;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video feed, a video's own page, and the goods videos, through their VMs and models to the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoScreensTest {
    /**
     * Shared across the class; request counts taken before actions keep earlier tests' traffic out
     * of the checks.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("video");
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
    public void aUsersVideoFeedTakesACommentAndReportsTheWatchedTime() throws Exception {
        // The same extras the profile page's video row starts the feed with: type "5", the owner
        // 15 and the video 301.
        Intent caller = intent(VideoListActivity.class).putExtra("type", "5").putExtra("_user_id", "15").putExtra("article_id", "301");
        Activity feed = open(VideoListActivity.class, caller);
        View page = row(waitForText(feed, "阿福"));
        String list = last(server, "/app/user_next/home_page_by_article_id");
        assertEquals("15", param(list, "user_id"));
        assertEquals("301", param(list, "article_id"));

        // The comment button first loads the comment list for article 301, and the dialog is
        // waited for until showing before its field is filled.
        page.findViewById(R.id.ll_pinglun).performClick();
        assertEquals("301", param(waitForRequest(server, "/app/user_next/duo_list", 0), "article_id"));
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog comments = ShadowDialog.getLatestDialog();
        ((EditText) comments.findViewById(R.id.et_content)).setText("拍得真好");
        comments.findViewById(R.id.tv_send).performClick();
        String comment = waitForRequest(server, "/app/user_next/get_ping", 0);
        assertEquals("301", param(comment, "article_id"));
        // The new comment is sent on article 301 with level "1", and after the success toast the
        // feed row's comment count reads 5.
        assertEquals("1", param(comment, "level"));
        StandInServer.idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", ((TextView) row(findText(layout(feed), "阿福")).findViewById(R.id.tv_comment_num)).getText().toString());

        // Advancing the main looper 16 s produces a watch-time report whose time field is "15";
        // the reply then shows "+10" on the feed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        String report = waitForRequest(server, "/app/user_next/liu_article_time", 0);
        assertEquals("15", param(report, "time"));
        assertEquals("301", param(report, "article_id"));
        StandInServer.idleUntil(() -> "+10".equals(text(feed, R.id.tv_dao_num)));
    }

    @Test
    public void leavingTheFeedEndsItsWatchTimeReports() throws Exception {
        Intent caller = intent(VideoListActivity.class).putExtra("type", "5").putExtra("_user_id", "15").putExtra("article_id", "301");
        Activity feed = open(VideoListActivity.class, caller);
        waitForText(feed, "阿福");
        // Reports are counted first, so the report sent on back is the one at that index.
        int reports = requests(server, "/app/user_next/liu_article_time").size();
        feed.onBackPressed();
        waitForRequest(server, "/app/user_next/liu_article_time", reports);
        int lists = requests(server, "/app/user_next/home_page_by_article_id").size();
        // Built directly without waiting for data, so back comes before the list has loaded; it
        // still sends a report, and the list request still goes out.
        Activity early = Robolectric.buildActivity(VideoListActivity.class, caller).create().start().resume().get();
        early.onBackPressed();
        waitForRequest(server, "/app/user_next/liu_article_time", reports + 1);
        waitForRequest(server, "/app/user_next/home_page_by_article_id", lists);
        // After 16 s of looper time plus a real pause for any late request to reach the server,
        // exactly two new reports exist, one from each back press, so neither closed feed kept
        // reporting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        Thread.sleep(300);
        assertEquals(reports + 2, requests(server, "/app/user_next/liu_article_time").size());
    }

    @Test
    public void aVideosPageShowsItsCommentsAndCountsALike() throws Exception {
        // Opening article 501 loads its comments via laba_ping; the title shows the author.
        Activity video = open(VideoDetailsActivity.class, intent(VideoDetailsActivity.class).putExtra("article_id", "501"));
        waitForText(video, "好视频");
        assertEquals("阿福", text(video, R.id.tv_body_title));
        assertEquals("501", param(last(server, "/app/user_next/laba_ping"), "article_id"));

        // Likes are counted first so the wait matches this click's laba_zan for 501, after which
        // the like count reads 3.
        int likes = requests(server, "/app/user_next/laba_zan").size();
        video.findViewById(R.id.ll_zan).performClick();
        assertEquals("501", param(waitForRequest(server, "/app/user_next/laba_zan", likes), "article_id"));
        StandInServer.idleUntil(() -> "3".equals(text(video, R.id.tv_zan_num)));

        // No photo and no avatar: the share picture fails to load, and the share sheet opens without it.
        video.findViewById(R.id.iv_share).performClick();
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogShare);
    }

    @Test
    public void backBeforeTheVideoArrivesClosesItsPage() throws Exception {
        // Built directly so back is pressed before the article arrives; the page then finishes
        // rather than waiting.
        Activity video = Robolectric.buildActivity(VideoDetailsActivity.class,
                intent(VideoDetailsActivity.class).putExtra("article_id", "501")).create().start().resume().get();
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }

    @Test
    public void theGoodsVideoGridOpensThePagerForTheTappedGoods() throws Exception {
        // The grid lists video goods for user 7, and tapping the rice item opens the pager with
        // its goods_id 43.
        Activity grid = open(VideoGoodsListActivity.class, intent(VideoGoodsListActivity.class));
        row(waitForText(grid, "新米")).performClick();
        assertEquals("7", param(last(server, "/app/Uniapp/video_goods_list"), "user_id"));
        Intent pager = nextStarted(grid);
        assertEquals(VideoGoodsDetailsListActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals("43", pager.getStringExtra("goods_id"));
    }

    @Test
    public void eachVideoInThePagerBuysItsOwnGoodsAndFollowsItsOwnShop() throws Exception {
        Activity pager = open(VideoGoodsDetailsListActivity.class, intent(VideoGoodsDetailsListActivity.class).putExtra("goods_id", "41"));
        waitForText(pager, "土鸡蛋");
        assertEquals("41", param(last(server, "/app/Uniapp/video_goods_list"), "goods_id"));
        ((RecyclerView) pager.findViewById(R.id.recyclerView)).scrollToPosition(1);
        View rice = row(waitForText(pager, "新米"));

        rice.findViewById(R.id.tv_goods_buy).performClick();
        Intent goods = nextStarted(pager);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("43", goods.getStringExtra("goods_id"));

        // Shop follows are counted first, so the wait matches this tap's add_favorites, which
        // carries uid 7.
        int follows = requests(server, "/app/my_shop/add_favorites").size();
        rice.findViewById(R.id.tv_shop_guan).performClick();
        String follow = waitForRequest(server, "/app/my_shop/add_favorites", follows);
        assertEquals("32", param(follow, "shop_id"));
        assertEquals("7", param(follow, "uid"));
    }

    @Test
    public void leavingThePagerAfterAPeekAtTheNextVideoStopsTheOneOnScreen() throws Exception {
        Activity pager = open(VideoGoodsDetailsListActivity.class, intent(VideoGoodsDetailsListActivity.class).putExtra("goods_id", "41"));
        // The first row's WebView is kept so it can be checked after the page is left.
        WebView eggs = row(waitForText(pager, "土鸡蛋")).findViewById(R.id.webView);
        RecyclerView list = pager.findViewById(R.id.recyclerView);
        // Scrolling down 100 px lets the next row appear, and scrolling back returns the first;
        // back then must act on the first row's WebView, whose last loaded URL is checked to be
        // the empty string.
        list.scrollBy(0, 100);
        waitForText(pager, "新米");
        list.scrollBy(0, -100);
        pager.onBackPressed();
        assertEquals("", shadowOf(eggs).getLastLoadedUrl());
    }

    @Test
    public void aGoodsVideoShowsItsGoodsBuysItAndFollowsItsShop() throws Exception {
        Activity video = open(VideoGoodsDetailsActivity.class, intent(VideoGoodsDetailsActivity.class).putExtra("goods_id", "41"));
        // Waiting for the goods name means goodsDetails for id 41 has answered, which also fills
        // the shop name.
        StandInServer.idleUntil(() -> "土鸡蛋".equals(text(video, R.id.tv_goods_name)));
        assertEquals("41", param(last(server, "/app/Uniapp/goodsDetails"), "id"));
        assertEquals("阿福土货店", text(video, R.id.tv_shop_name));

        int infos = requests(server, "/app/Uniapp/goodsDetails").size();
        int follows = requests(server, "/app/my_shop/add_favorites").size();
        // Following the shop sends add_favorites for shop 31 and then asks goodsDetails again,
        // seen past the earlier count.
        video.findViewById(R.id.tv_shop_guan).performClick();
        assertEquals("31", param(waitForRequest(server, "/app/my_shop/add_favorites", follows), "shop_id"));
        waitForRequest(server, "/app/Uniapp/goodsDetails", infos);

        // Buying opens GoodsDetailsActivity for goods 41 and finishes this video page.
        video.findViewById(R.id.tv_goods_buy).performClick();
        Intent goods = nextStarted(video);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("41", goods.getStringExtra("goods_id"));
        assertTrue(video.isFinishing());
    }
}
