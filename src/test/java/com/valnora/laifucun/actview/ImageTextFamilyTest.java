/*
 * Drives the image-text screens under Robolectric against one StandInServer, checking what each
 * screen shows and which request paths and parameters reach the server. Each test builds an
 * activity from extras and waits with StandInServer.idleUntil until an expected text, dialog or
 * request appears. It then clicks views and inspects the dialogs, toasts and started intents that
 * follow. The server and its request log live for the whole class, so tests that count requests or
 * read a "first since" request record server.requests.size() before acting. Before each test, user
 * id 7 is written both to shared preferences and to MyGlobal.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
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
import org.robolectric.shadows.ShadowToast;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.firstSince;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A post's image-text details and the lists around it (its place, its topic, a comment's replies,
 * the review list), through their VMs, models and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageTextFamilyTest {
    /**
     * One server for every test in the class; its request log keeps growing between tests, so no
     * test may assume it starts empty.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("imagetext");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    /**
     * Both the stored preference and MyGlobal.user_id are set, so code reading either source sees
     * user 7 before any activity is built.
     */
    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        MyGlobal.user_id = "7";
    }

    /**
     * Every list screen tested here keeps its rows in R.id.recyclerView; getChildAt then picks a
     * laid-out row by position.
     */
    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void theDetailsShowThePostItsCommentsAndTakeALikeAndAComment() throws Exception {
        // setup() runs create, start and resume, so the screen's first loads are already sent when
        // the wait below starts.
        Activity post = Robolectric.buildActivity(ImageTextDetailsActivity.class,
                intent(ImageTextDetailsActivity.class).putExtra("article_id", "A1")).setup().get();
        View root = post.getWindow().getDecorView();
        // Polls until a comment row is on screen instead of sleeping; the detail and comment-list
        // requests checked next must both have been logged by then.
        StandInServer.idleUntil(() -> shows(root, "评论一"));
        // last returns the most recent request to that path, so this confirms the article_id extra
        // was passed on to the request.
        assertTrue(last(server, "/app/user_next/faxian_detail").contains("article_id=A1"));
        assertTrue(last(server, "/app/user_next/duo_list").contains("article_id=A1"));
        assertTrue(shows(root, "村口的桥"));
        assertTrue(shows(root, "发布于 2024-05-06"));
        // This label reads 2 here and must read 3 after one comment is sent, which is how the
        // comment step below is detected.
        assertTrue(shows(root, "共2条评论"));

        // The like must send laba_zan, and the wait is on the new count "6" appearing rather than
        // on the request itself.
        post.findViewById(R.id.ll_zan).performClick();
        StandInServer.idleUntil(() -> shows(root, "6"));
        assertTrue(last(server, "/app/user_next/laba_zan").contains("article_id=A1"));

        post.findViewById(R.id.ll_huifu).performClick();
        // The comment box opens as a dialog; getLatestDialog takes the one just shown.
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.et_content)).setText("好桥");
        comment.findViewById(R.id.tv_send).performClick();
        StandInServer.idleUntil(() -> shows(root, "共3条评论"));
        String sent = last(server, "/app/user_next/get_ping");
        // A top-level comment goes out with level=1 and parent_id=0, whereas a reply in
        // theRepliesOfACommentShowAndTakeAReplyToIt sends level=2 and the comment id as parent_id.
        assertTrue(sent, sent.contains("level=1") && sent.contains("parent_id=0") && sent.contains("article_id=A1"));

        post.findViewById(R.id.ll_huati).performClick();
        // getNextStartedActivity takes the intent off the queue, so the place click below is read
        // as the next one.
        Intent topic = shadowOf(post).getNextStartedActivity();
        assertEquals(ImageTextDetailsHuatiListActivity.class.getName(), topic.getComponent().getClassName());
        // H4 here and 330100 below come from the server's detail reply; this test only supplied
        // article_id A1.
        assertEquals("H4", topic.getStringExtra("_id"));
        post.findViewById(R.id.ll_addr).performClick();
        Intent place = shadowOf(post).getNextStartedActivity();
        assertEquals(ImageTextDetailsAddrsListActivity.class.getName(), place.getComponent().getClassName());
        assertEquals("330100", place.getStringExtra("adcode"));
    }

    @Test
    public void aPostWithoutPhotosCountsNoneAndSharesWithoutAPicture() throws Exception {
        Activity post = Robolectric.buildActivity(ImageTextDetailsActivity.class,
                intent(ImageTextDetailsActivity.class).putExtra("article_id", "A1")).setup().get();
        StandInServer.idleUntil(() -> shows(post.getWindow().getDecorView(), "村口的桥"));
        // With no photos the counter reads "1/0": current page 1 against a total of 0.
        assertEquals("1/0", ((TextView) post.findViewById(R.id.tv_page_num)).getText().toString());

        // The author has no avatar either, so the share picture fails to load.
        post.findViewById(R.id.iv_share).performClick();
        // The test passes as soon as a DialogShare is showing, even though its picture could not
        // be loaded.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogShare);
    }

    @Test
    public void inReviewThePassButtonConfirmsAndClosesThePost() throws Exception {
        // Opened with is_guanli true and mType "3"; in this layout the usual bottom bar is hidden,
        // as checked below.
        Activity post = Robolectric.buildActivity(ImageTextDetailsActivity.class,
                intent(ImageTextDetailsActivity.class).putExtra("article_id", "A1")
                        .putExtra("is_guanli", true).putExtra("mType", "3")).setup().get();
        View root = post.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "村口的桥"));
        assertEquals(View.GONE, post.findViewById(R.id.ll_bottom).getVisibility());

        // The pass button is found by its text; confirming its dialog must send status=1, close
        // the screen and toast "已通过".
        findText(root, "通过").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // Waits on isFinishing, so the request and the toast are checked only once the screen is
        // closing.
        StandInServer.idleUntil(post::isFinishing);
        String sent = last(server, "/app/user_next/yz_article_report_sub");
        assertTrue(sent, sent.contains("article_id=A1") && sent.contains("status=1"));
        assertEquals("已通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inReviewTheCancelButtonRejectsOnlyWhenConfirmed() throws Exception {
        Activity post = Robolectric.buildActivity(ImageTextDetailsActivity.class,
                intent(ImageTextDetailsActivity.class).putExtra("article_id", "A1")
                        .putExtra("is_guanli", true).putExtra("mType", "3")).setup().get();
        StandInServer.idleUntil(() -> shows(post.getWindow().getDecorView(), "村口的桥"));
        // Counts earlier yz_article_report_sub requests, since the pass test may already have sent
        // one to the same server.
        int sent = requests(server, "/app/user_next/yz_article_report_sub").size();

        post.findViewById(R.id.tv_guanli_jj).performClick();
        // Declining the first dialog must send nothing; the count check below allows exactly one
        // request for the two clicks together.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no).performClick();
        post.findViewById(R.id.tv_guanli_jj).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        StandInServer.idleUntil(post::isFinishing);
        assertEquals(sent + 1, requests(server, "/app/user_next/yz_article_report_sub").size());
        // Rejecting sends status=2, against status=1 for passing.
        assertTrue(last(server, "/app/user_next/yz_article_report_sub").contains("status=2"));
    }

    @Test
    public void thePlaceListShowsNearbyPostsAndOpensAVideoListOfThatPlace() throws Exception {
        // Marks where the log stands, so firstSince reads this screen's tiao_list request and not
        // one left by an earlier test.
        int from = server.requests.size();
        Activity place = Robolectric.buildActivity(ImageTextDetailsAddrsListActivity.class,
                intent(ImageTextDetailsAddrsListActivity.class).putExtra("adcode", "330100")
                        .putExtra("article_id", "A1")).setup().get();
        StandInServer.idleUntil(() -> shows(place.getWindow().getDecorView(), "石桥村附近"));
        String request = firstSince(server, "/app/user_next/tiao_list", from);
        assertTrue(request, request.contains("adcode=330100") && request.contains("article_id=A1"));

        // Row 0 holds post V1, which must open VideoListActivity with that article id.
        list(place).getChildAt(0).performClick();
        Intent videos = shadowOf(place).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("V1", videos.getStringExtra("article_id"));
        int before = server.requests.size();
        // Created only: the list screen's own layout pass is not part of this job.
        Robolectric.buildActivity(VideoListActivity.class, videos).create();
        // Polls until a faxian_by_article_id request shows up after the mark; the wait depends on
        // firstSince returning an empty string while none exists.
        StandInServer.idleUntil(() -> !firstSince(server, "/app/user_next/faxian_by_article_id", before).isEmpty());
        String byPlace = firstSince(server, "/app/user_next/faxian_by_article_id", before);
        // The place goes into the place list as adcode but reaches the video list's request as
        // ad_code.
        assertTrue(byPlace, byPlace.contains("ad_code=330100"));
    }

    @Test
    public void theTopicListShowsItsHeaderAndOpensAnImageTextPost() throws Exception {
        int from = server.requests.size();
        Activity topic = Robolectric.buildActivity(ImageTextDetailsHuatiListActivity.class,
                intent(ImageTextDetailsHuatiListActivity.class).putExtra("_id", "H4")
                        .putExtra("article_id", "A1")).setup().get();
        View root = topic.getWindow().getDecorView();
        // The header line's counts and the topic name come from the server reply for H4.
        StandInServer.idleUntil(() -> shows(root, "3人参加 · 9次浏览"));
        assertTrue(shows(root, "修桥"));
        assertTrue(firstSince(server, "/app/user_next/tiao_list", from).contains("huati_id=H4"));

        // Row 1 is tapped; it must open ImageTextDetailsActivity for article A1.
        list(topic).getChildAt(1).performClick();
        Intent post = shadowOf(topic).getNextStartedActivity();
        assertEquals(ImageTextDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("A1", post.getStringExtra("article_id"));
    }

    @Test
    public void theRepliesOfACommentShowAndTakeAReplyToIt() throws Exception {
        Activity replies = Robolectric.buildActivity(ImageTextDetailsMsgMoreListActivity.class,
                intent(ImageTextDetailsMsgMoreListActivity.class).putExtra("comment_id", "C1")
                        .putExtra("article_id", "A1")).setup().get();
        View root = replies.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "回复一"));
        assertTrue(shows(root, "2条回复"));
        assertTrue(shows(root, "评论一"));
        assertTrue(last(server, "/app/user_next/duo_ping_list").contains("comment_id=C1"));

        // The reply list reloads after sending, so the wait below is on this request count rising,
        // not on any text.
        int loads = requests(server, "/app/user_next/duo_ping_list").size();
        replies.findViewById(R.id.ll_huifu).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.et_content)).setText("同意");
        comment.findViewById(R.id.tv_send).performClick();
        StandInServer.idleUntil(() -> requests(server, "/app/user_next/duo_ping_list").size() > loads);
        String sent = last(server, "/app/user_next/get_ping");
        // A reply carries level=2 and the comment id C1 as parent_id.
        assertTrue(sent, sent.contains("level=2") && sent.contains("parent_id=C1") && sent.contains("article_id=A1"));
    }

    @Test
    public void theReviewListSwitchesTabsAndOpensAPostForReview() throws Exception {
        int from = server.requests.size();
        Activity review = Robolectric.buildActivity(ImageTextGuanliListActivity.class,
                intent(ImageTextGuanliListActivity.class).putExtra("type", "2").putExtra("s_id", "55")).setup().get();
        View root = review.getWindow().getDecorView();
        StandInServer.idleUntil(() -> shows(root, "桥的图文"));
        String first = firstSince(server, "/app/user_next/tiao_list", from);
        // The type and s_id extras reach the request as type_id and cun_id.
        assertTrue(first, first.contains("type_id=2") && first.contains("cun_id=55"));
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_body_top).getVisibility());

        // The second tab reloads with type_id=3; the waits cover first the request, then a row
        // from its reply.
        review.findViewById(R.id.tv_body2).performClick();
        StandInServer.idleUntil(() -> last(server, "/app/user_next/tiao_list").contains("type_id=3"));
        StandInServer.idleUntil(() -> shows(root, "桥的视频"));
        list(review).getChildAt(0).performClick();
        Intent post = shadowOf(review).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), post.getComponent().getClassName());
        // A post opened from this list gets is_guanli true and mType set to the tab's type, "3"
        // here.
        assertTrue(post.getBooleanExtra("is_guanli", false));
        assertEquals("3", post.getStringExtra("mType"));
    }
}
