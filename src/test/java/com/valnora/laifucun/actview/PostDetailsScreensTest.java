/*
 * Opens the red packet post screen, its claim list and the received-comments list with
 * Robolectric's buildActivity, and reads the activities' fields directly (mData, commentAdapter,
 * tv_name, timer). Requests are checked by scanning the shared server's requests log, whose
 * entries start with "GET ", the path and "?". requestsTo counts the matches, requestTo finds the
 * first one at or after an index, lastRequestTo finds the latest, and firstPageAfter finds a
 * first-page comment reload. Tests note a count or the log size before clicking, then idle until
 * the expected request appears.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.PostDetailsBean;
import com.valnora.laifucun.global.MyGlobal;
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

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The red packet post screens: the post with its comments (PostDetailsActivity), and the list of
 * who claimed it (PostDetailsUserListActivity), and the received-comments list (PingListActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsScreensTest {
    /**
     * Static, so all tests share one server and its request log; started once before the class and
     * closed after it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("post");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Runs before each test; the details, follow and ping list requests carry this user_id 7.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    private PostDetailsActivity openPost(boolean firstIn) throws Exception {
        // Post 5 is opened in every case. isFirstIn is only added for the opening from the map,
        // and leaving it out gives the plain case.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class);
        intent.putExtra("post_id", "5");
        if (firstIn) {
            intent.putExtra("isFirstIn", true);
        }
        PostDetailsActivity post = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        // setup runs the activity up to resumed. The wait holds until the details have loaded and
        // at least two comments are in the adapter.
        StandInServer.idleUntil(() -> post.mData != null && post.commentAdapter.getData().size() >= 2);
        return post;
    }

    private int requestsTo(String path) {
        // Matching "GET " + path + "?" as a prefix keeps a longer path that begins with the same
        // text from being counted.
        int n = 0;
        for (String r : server.requests) {
            if (r.startsWith("GET " + path + "?")) {
                n++;
            }
        }
        return n;
    }

    /** The first request to the path at or after index from of the stand-in's request log. */
    private String requestTo(String path, int from) {
        // Starts at index from and returns null if no later entry matches.
        for (int i = from; i < server.requests.size(); i++) {
            if (server.requests.get(i).startsWith("GET " + path + "?")) {
                return server.requests.get(i);
            }
        }
        return null;
    }

    private String lastRequestTo(String path) {
        // Scans the whole log and keeps overwriting with each match, so the newest match is
        // returned, or null if there is none.
        String last = null;
        for (String r : server.requests) {
            if (r.startsWith("GET " + path + "?")) {
                last = r;
            }
        }
        return last;
    }

    @Test
    public void thePostShowsItsDetailsAndComments() throws Exception {
        PostDetailsActivity post = openPost(false);

        assertEquals("老王的福利", post.tv_name.getText().toString());
        // 3 of 10 shares claimed, as the post's details give them.
        assertEquals("已领取3份/共10份", post.tv_lingqu_num.getText().toString());
        assertEquals("元", post.tv_money_des.getText().toString());
        assertEquals(View.VISIBLE, post.ll_red_lq.getVisibility());
        assertEquals("谢谢", post.commentAdapter.getData().get(0).getContents());
        String details = lastRequestTo("/app/laifu/thread_info");
        assertTrue(details, details.contains("post_id=5") && details.contains("user_id=7"));
        String comments = requestTo("/app/laifu/thread_ping_list", 0);
        // The first comment request asks for page 1 of post 5.
        assertTrue(comments, comments.contains("post_id=5") && comments.contains("p=1"));
    }

    @Test
    public void aLikeIsSentAndTheDetailsReload() throws Exception {
        PostDetailsActivity post = openPost(false);
        // Taken after loading, so exactly one more details request proves that the like reloaded
        // the details.
        int before = requestsTo("/app/laifu/thread_info");

        post.findViewById(R.id.ll_zan).performClick();
        StandInServer.idleUntil(() -> requestsTo("/app/laifu/thread_info") == before + 1);

        assertTrue(lastRequestTo("/app/laifu/thread_post_zan").contains("post_id=5"));
    }

    @Test
    public void aCommentIsSentAndTheFirstPageReloads() throws Exception {
        PostDetailsActivity post = openPost(false);
        // Log size before the click; both the comment and the reload are looked for only from here
        // on.
        int mark = server.requests.size();

        post.findViewById(R.id.ll_huifu).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("真好");
        dialog.findViewById(R.id.tv_send).performClick();
        // Waits until the thread_ping_tj request exists and a page-1 list request follows it.
        StandInServer.idleUntil(() -> requestTo("/app/laifu/thread_ping_tj", mark) != null
                && firstPageAfter(requestTo("/app/laifu/thread_ping_tj", mark)) != null);

        // The content parameter is compared in the percent-encoded form that it has in the logged
        // request line.
        assertTrue(requestTo("/app/laifu/thread_ping_tj", mark).contains("content=%E7%9C%9F%E5%A5%BD"));
    }

    /** The first request for the first comment page after the given request. */
    private String firstPageAfter(String request) {
        // Starts at the given request's index in the log. The query is wrapped in & on both sides
        // so that p=1 only matches as a whole parameter: "&post_id=5&p=1&" matches, while "&p=10&"
        // does not.
        for (int i = server.requests.indexOf(request); i < server.requests.size(); i++) {
            String r = server.requests.get(i);
            if (r.startsWith("GET /app/laifu/thread_ping_list?") && ("&" + r.substring(r.indexOf('?') + 1) + "&").contains("&p=1&")) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void followingAsksForThePostsAuthor() throws Exception {
        PostDetailsActivity post = openPost(false);

        post.iv_guan.performClick();
        StandInServer.idleUntil(() -> lastRequestTo("/app/yong/guan") != null);

        String follow = lastRequestTo("/app/yong/guan");
        // Following targets the author, b_user_id 9, on behalf of the logged-in user 7.
        assertTrue(follow, follow.contains("b_user_id=9") && follow.contains("user_id=7"));
    }

    @Test
    public void aUserWithoutAnAvatarStillGetsTheShareDialog() throws Exception {
        // An empty face is set before opening; the share dialog must still appear.
        MyGlobal.face = "";
        PostDetailsActivity post = openPost(false);

        post.findViewById(R.id.tv_top_right).performClick();
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogShare);
    }

    @Test
    public void theClaimListOpensWithThePostAndItsInfo() throws Exception {
        PostDetailsActivity post = openPost(false);

        post.ll_red_lq.performClick();

        Intent next = shadowOf(post).getNextStartedActivity();
        assertEquals(PostDetailsUserListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("post_id"));
        // The claim list gets the post id and the post's info object, whose nickname is 老王.
        assertEquals("老王", ((PostDetailsBean.InfoData) next.getSerializableExtra("data")).getNickname());
    }

    /** The attached work is one of the author's own (ReleaseInfoMationVideoListActivity lists them). */
    @Test
    public void theAttachedVideoOpensInTheAuthorsList() throws Exception {
        PostDetailsActivity post = openPost(false);

        post.tv_add_zuopin.performClick();

        Intent next = shadowOf(post).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        // The author's video list opens with type 5, the author 9 and article 88.
        assertEquals("5", next.getStringExtra("type"));
        assertEquals("9", next.getStringExtra("_user_id"));
        assertEquals("88", next.getStringExtra("article_id"));
    }

    @Test
    public void openedFromTheMapBackWaitsForTheCountdown() throws Exception {
        PostDetailsActivity post = openPost(true);

        // When opened from the map, back does not finish; tv_top_left shows the countdown at 6.
        // The timer is cancelled so that it stops ticking before the plain case.
        post.onBackPressed();
        assertFalse(post.isFinishing());
        assertEquals("6", post.tv_top_left.getText().toString());
        post.timer.cancel();

        PostDetailsActivity plain = openPost(false);
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void theClaimListShowsThePostHeaderAndWhoClaimed() throws Exception {
        // Built by hand to look like the info the post screen passes; post_type 2 makes the unit
        // read 福豆 instead of 元.
        PostDetailsBean.InfoData info = new PostDetailsBean.InfoData();
        info.setNickname("老王");
        info.setStatus("1");
        info.setMoney("20");
        info.setPost_type("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsUserListActivity.class);
        intent.putExtra("post_id", "5");
        intent.putExtra("data", info);
        PostDetailsUserListActivity list = Robolectric.buildActivity(PostDetailsUserListActivity.class, intent).setup().get();
        // At least two claim rows must be in the adapter before the header is read.
        StandInServer.idleUntil(() -> list.adapter.getData().size() >= 2);

        assertEquals("老王的福利", list.tv_name.getText().toString());
        assertEquals("福豆", list.tv_money_des.getText().toString());
        assertEquals("已领取3份/共10份", list.tv_msg_num.getText().toString());
        assertTrue(lastRequestTo("/app/laifu/hongbao_ling_list").contains("post_id=5"));

        // Without a layout pass the RecyclerView has no child rows, so getChildAt(0) would return
        // null.
        layOut(list.recyclerView);
        list.recyclerView.getChildAt(0).findViewById(R.id.iv_header).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), next.getComponent().getClassName());
        // The first claimer's avatar opens that user's home page, user 21.
        assertEquals("21", next.getStringExtra("_user_id"));
    }

    @Test
    public void receivedCommentsListAndOpenTheirPost() throws Exception {
        // No intent is given; the list is requested for the stored user 7.
        PingListActivity ping = Robolectric.buildActivity(PingListActivity.class).setup().get();
        StandInServer.idleUntil(() -> ping.adapter.getData().size() >= 1);

        // With at least one row, the empty-list text is gone.
        assertEquals(View.GONE, ping.tv_nodata.getVisibility());
        assertTrue(requestTo("/app/user_next/ping_list", 0).contains("user_id=7"));
        layOut(ping.recyclerView);
        ping.recyclerView.getChildAt(0).findViewById(R.id.iv_body).performClick();
        Intent next = shadowOf(ping).getNextStartedActivity();
        assertEquals(ImageTextDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the first received comment's picture opens its post as article 77.
        assertEquals("77", next.getStringExtra("article_id"));
    }

    /** Lets pending work run, then lays the list out at a phone's size so its rows exist. */
    static void layOut(RecyclerView recyclerView) {
        // Idling 50 ms runs work posted to the main looper. The list is then measured exactly at
        // 1080 × 1920 and laid out at that size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
    }
}
