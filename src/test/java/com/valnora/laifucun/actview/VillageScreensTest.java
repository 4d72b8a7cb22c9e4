package com.valnora.laifucun.actview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.broadcast.BroadcastManager;
import com.valnora.laifucun.global.MyGlobal;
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

import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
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

/**
 * Another village's page, the village posts with their details and comments, posting to the
 * village, and the village notices, through their VMs and models to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageScreensTest {
    /**
     * Shared by every test in the class and closed only after the last one, so requests made by
     * earlier tests may still be on record when a later test counts them.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("village");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Stores user 7 before each activity is created, so every screen finds a logged-in user.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        // The global village is 9001 while the screens are opened with 9002, so a 9002 in a
        // request shows the id came from the intent extra and not from this global.
        MyGlobal.cun_id = "9001";
    }

    /** Types text into the latest dialog's et_content and taps its tv_send. */
    private static void send(String text) {
        // Only the latest dialog is filled, so the control tapped just before must be the one that
        // showed the input dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.tv_send).performClick();
    }

    /**
     * Opens village 9002's page and returns once the fixture's village name is shown, so the first
     * load has finished before any assertion runs.
     */
    private static Activity openNeighbour() throws InterruptedException {
        Activity village = open(VillageOtherDetailsActivity.class, intent(VillageOtherDetailsActivity.class).putExtra("cun_id", "9002"));
        StandInServer.idleUntil(() -> "杨家村".equals(text(village, R.id.tv_cun_name)));
        return village;
    }

    @Test
    public void aNeighbouringVillageShowsItsNewsItsNeighboursAndIsFollowed() throws Exception {
        Activity village = openNeighbour();
        // The page load sends the neighbour's id, not the global 9001.
        assertEquals("9002", param(last(server, "/app/user_laifu/my_cun"), "cun_id"));
        assertEquals("+ 关注", text(village, R.id.tv_guanzhu));
        // Tapping a news row starts the post details screen with the fixture's article 601; the
        // news list was requested with the neighbour's id as well.
        row(waitForText(village, "村里修路了")).performClick();
        assertEquals("9002", param(last(server, "/app/user_next/laba_list"), "cun_id"));
        Intent post = nextStarted(village);
        assertEquals(MegaphoneDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("601", post.getStringExtra("article_id"));

        // Switches to the neighbouring-villages section, where another village's row opens this
        // same page, this time for village 9003.
        village.findViewById(R.id.ll_body3).performClick();
        row(waitForText(village, "李家村")).performClick();
        assertEquals("9003", nextStarted(village).getStringExtra("cun_id"));

        // Following sends the village id as b_user_id with type_id 2; the test then waits until
        // the label reads as followed.
        village.findViewById(R.id.tv_guanzhu).performClick();
        String follow = waitForRequest(server, "/app/yong/guan", 0);
        assertEquals("9002", param(follow, "b_user_id"));
        assertEquals("2", param(follow, "type_id"));
        StandInServer.idleUntil(() -> "已关注".equals(text(village, R.id.tv_guanzhu)));
    }

    @Test
    public void anEditedIntroductionReloadsTheSameVillage() throws Exception {
        Activity village = openNeighbour();
        // Counting the loads first makes the wait below match the reload caused by the broadcast,
        // not the initial load.
        int loads = requests(server, "/app/user_laifu/my_cun").size();
        // The introduction-update broadcast makes the open page fetch its village again, still
        // with id 9002.
        BroadcastManager.getInstance(village).sendBroadcast("com.valnora.laifucun.updata.CUN_INTRODUCTION", "新介绍");
        assertEquals("9002", param(waitForRequest(server, "/app/user_laifu/my_cun", loads), "cun_id"));
    }

    @Test
    public void theVillagePostListOpensAPost() throws Exception {
        // Opened with s_id 9002, which the list sends as cun_id together with cate_id 1.
        Activity list = open(VillageThingListActivity.class, intent(VillageThingListActivity.class).putExtra("s_id", "9002"));
        row(waitForText(list, "村里修路了")).performClick();
        String request = last(server, "/app/user_next/laba_list");
        assertEquals("9002", param(request, "cun_id"));
        assertEquals("1", param(request, "cate_id"));
        assertEquals("601", nextStarted(list).getStringExtra("article_id"));
    }

    @Test
    public void aVillagePostIsShownLikedAndOpensItsComments() throws Exception {
        // A fixture comment and the title must both appear before the detail request for article
        // 701 is checked.
        Activity post = open(VillageThingDetailsActivity.class, intent(VillageThingDetailsActivity.class).putExtra("article_id", "701"));
        waitForText(post, "说得好");
        waitForText(post, "修路的事");
        assertEquals("修路的事", text(post, R.id.tv_title_body));
        assertEquals("701", param(last(server, "/app/user_laifu/say_detail"), "article_id"));

        // Liking sends a like request and then a fresh detail load; the count taken here lets the
        // later wait look past the loads already made.
        int loads = requests(server, "/app/user_laifu/say_detail").size();
        post.findViewById(R.id.ll_zan).performClick();
        assertEquals("701", param(waitForRequest(server, "/app/user_laifu/village_zan", 0), "article_id"));
        waitForRequest(server, "/app/user_laifu/say_detail", loads);

        // The comment button sends nothing and starts the comment list screen for the same
        // article.
        post.findViewById(R.id.ll_pinglun).performClick();
        Intent comments = nextStarted(post);
        assertEquals(VillageThingDetailsCommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("701", comments.getStringExtra("article_id"));
    }

    @Test
    public void aCommentOnAVillagePostIsSentAndTheCommentsReload() throws Exception {
        Activity comments = open(VillageThingDetailsCommentListActivity.class,
                intent(VillageThingDetailsCommentListActivity.class).putExtra("article_id", "701"));
        waitForText(comments, "说得好");
        // Counted before sending, so the final wait matches the reload after the comment and not
        // the first list load.
        int loads = requests(server, "/app/user_laifu/village_comment").size();
        // Opens the reply dialog that send() then fills and submits.
        comments.findViewById(R.id.china_rands_huifu).performClick();
        send("我也来帮忙");
        String comment = waitForRequest(server, "/app/user_laifu/cun_comment", 0);
        assertEquals("701", param(comment, "article_id"));
        // The raw request body is searched for the content in URL-encoded form; passing the
        // request as the message prints it if the check fails.
        assertTrue(comment, comment.contains("content=%E6%88%91%E4%B9%9F%E6%9D%A5%E5%B8%AE%E5%BF%99"));
        waitForRequest(server, "/app/user_laifu/village_comment", loads);
    }

    @Test
    public void aVillagePostNeedsATitleAndIsSentForTheVillage() throws Exception {
        Activity release = open(VillageThingReleaseActivity.class, intent(VillageThingReleaseActivity.class).putExtra("s_id", "9002"));
        ((EditText) release.findViewById(R.id.et_content)).setText("周末修路");
        // Submitting with content but no title only shows a toast; the title is filled in
        // afterwards.
        release.findViewById(R.id.btn_submit).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) release.findViewById(R.id.et_title)).setText("修路");
        release.findViewById(R.id.btn_submit).performClick();
        String post = waitForRequest(server, "/app/user_laifu/my_article", 0);
        assertEquals("9002", param(post, "cun_id"));
        // With no pictures picked, the post carries an empty photos value and is_range 0.
        assertEquals("0", param(post, "is_range"));
        assertEquals("", param(post, "photos"));
        // A confirmation dialog appears after the post, and its tv_sure closes the form.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(release.isFinishing());
    }

    @Test
    public void aVillageFeatureIsSentForTheVillage() throws Exception {
        Activity release = open(VillageCharacterReleaseActivity.class, intent(VillageCharacterReleaseActivity.class).putExtra("s_id", "9002"));
        ((EditText) release.findViewById(R.id.et_content)).setText("竹编");
        release.findViewById(R.id.btn_submit).performClick();
        // Only the content is typed; it arrives percent-encoded as details, along with the village
        // from s_id.
        String post = waitForRequest(server, "/app/user_laifu/my_special", 0);
        assertEquals("9002", param(post, "cun_id"));
        assertEquals("%E7%AB%B9%E7%BC%96", param(post, "details"));
    }

    @Test
    public void aStationHeadPostsANoticeAndTheNoticesReload() throws Exception {
        // Opened with is_station 1, and for that the bottom input bar must be visible.
        Intent caller = intent(VillageNoticeListActivity.class).putExtra("s_id", "9002").putExtra("is_station", "1").putExtra("c_name", "杨家村");
        Activity notices = open(VillageNoticeListActivity.class, caller);
        waitForText(notices, "明天停水");
        assertEquals("9002", param(last(server, "/app/user_laifu/cun_list_notice"), "cun_id"));
        assertEquals(View.VISIBLE, notices.findViewById(R.id.ll_body_bottom).getVisibility());

        // Counted before posting, so the final wait matches the notice list reload after the
        // notice is sent.
        int loads = requests(server, "/app/user_laifu/cun_list_notice").size();
        notices.findViewById(R.id.china_rands_huifu).performClick();
        send("后天通电");
        assertEquals("9002", param(waitForRequest(server, "/app/user_laifu/cun_notice", 0), "cun_id"));
        waitForRequest(server, "/app/user_laifu/cun_list_notice", loads);
    }
}
