/*
 * Exercises the ranking screens under Robolectric: the board list, the content and contribution
 * rankings, their past issues, and the user's contribution record. The shared Screens helpers open
 * each activity, wait for a row holding a given text, and read view texts. Each test clicks
 * through a screen and checks the class and extras of the Intent that was started. Where a flow
 * continues, it opens that Intent as the next screen. Requests reaching the StandInServer are
 * checked by path, taking either the first one recorded or the latest one.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.layout;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rankings (排行): the board list, the content ranking, the contribution ranking, past
 * boards and the user's own contribution record, through their VMs and models to the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingScreensTest {
    /**
     * One server serves all tests in the class, so its recorded requests build up from test to
     * test.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("ranking");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    /**
     * Every test runs as user "7", which the screens read back from shared preferences.
     */
    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void theBoardListOpensTheContributionOrTheContentRanking() throws Exception {
        Activity boards = open(ActivityRankingActivity.class, intent(ActivityRankingActivity.class));
        // row gives the list row containing the text once it appears, and clicking that row opens
        // the matching ranking.
        row(waitForText(boards, "贡献榜")).performClick();
        assertEquals(ContributionListActivity.class.getName(),
                shadowOf(boards).getNextStartedActivity().getComponent().getClassName());
        // The list has already loaded, so findText looks the entry up directly without waiting.
        row(findText(layout(boards), "内容榜")).performClick();
        assertEquals(ContentRankingListActivity.class.getName(),
                shadowOf(boards).getNextStartedActivity().getComponent().getClassName());
        waitForRequest(server, "/app/paihang/huodong", 0);
        // The board list asks for page 1 when it first loads.
        assertTrue(requests(server, "/app/paihang/huodong").get(0).contains("p=1"));
    }

    @Test
    public void theContentRankingOpensAVideoAndItsPastBoards() throws Exception {
        Activity ranking = open(ContentRankingListActivity.class, intent(ContentRankingListActivity.class));
        View video = row(waitForText(ranking, "稻田视频"));
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.tv_wangqi).getVisibility());

        video.performClick();
        Intent play = shadowOf(ranking).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), play.getComponent().getClassName());
        // The video is opened in VideoListActivity with type "8" and the row's article id.
        assertEquals("8", play.getStringExtra("type"));
        assertEquals("701", play.getStringExtra("article_id"));

        ranking.findViewById(R.id.tv_wangqi).performClick();
        Intent past = shadowOf(ranking).getNextStartedActivity();
        assertEquals(ContributionHistoryListActivity.class.getName(), past.getComponent().getClassName());
        // Past content boards are opened with type "2", whereas the contribution ranking's history
        // button sends type "1".
        assertEquals("2", past.getStringExtra("type"));

        // The past content boards list their issues and open one back in the ranking screen.
        Activity issues = open(ContributionHistoryListActivity.class, past);
        row(waitForText(issues, "第3期")).performClick();
        Intent issue = shadowOf(issues).getNextStartedActivity();
        assertEquals(ContentRankingListActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals("33", issue.getStringExtra("his_id"));

        // Opened with his_id 33, the ranking screen shows that past issue: its title in
        // tv_his_time, the past-video text, and a detail request carrying id=33.
        Activity shown = open(ContentRankingListActivity.class, issue);
        waitForText(shown, "往期视频");
        assertEquals("第3期", text(shown, R.id.tv_his_time));
        assertTrue(waitForRequest(server, "/app/paihang/content_history_detail", 0).contains("id=33"));
    }

    @Test
    public void theContributionRankingShowsThePodiumMyRanksAndItsTabs() throws Exception {
        Activity ranking = open(ContributionListActivity.class, intent(ContributionListActivity.class));
        View fourth = row(waitForText(ranking, "第四名"));
        assertEquals("4", ((TextView) fourth.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("状元", text(ranking, R.id.tv_name_1));
        assertEquals("探花", text(ranking, R.id.tv_name_3));
        assertEquals("8", text(ranking, R.id.tv_qg_ph));
        waitForRequest(server, "/app/paihang/contr_list", 0);
        // The contribution ranking loads with type=3 first.
        assertTrue(requests(server, "/app/paihang/contr_list").get(0).contains("type=3"));

        // civ_2 is a podium avatar, and clicking it opens that user's page with _user_id 802.
        ranking.findViewById(R.id.civ_2).performClick();
        assertEquals("802", shadowOf(ranking).getNextStartedActivity().getStringExtra("_user_id"));
        fourth.performClick();
        assertEquals("804", shadowOf(ranking).getNextStartedActivity().getStringExtra("_user_id"));

        // The ll_1 tab reloads the list with type=4; last returns the newest request to the path,
        // so the wait ends only after the switch.
        ranking.findViewById(R.id.ll_1).performClick();
        StandInServer.idleUntil(() -> last(server, "/app/paihang/contr_list").contains("type=4"));
        ranking.findViewById(R.id.ll_bottom).performClick();
        assertEquals(ContributionMyListActivity.class.getName(),
                shadowOf(ranking).getNextStartedActivity().getComponent().getClassName());
        ranking.findViewById(R.id.iv_his).performClick();
        assertEquals("1", shadowOf(ranking).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void aUserWithoutAnAvatarStillGetsTheContributionShareDialog() throws Exception {
        // With an empty avatar value in MyGlobal.face, the share button must still end in a
        // DialogShare.
        MyGlobal.face = "";
        Activity ranking = open(ContributionListActivity.class, intent(ContributionListActivity.class));
        ranking.findViewById(R.id.iv_share).performClick();
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogShare);
    }

    @Test
    public void aPastContributionBoardIsListedAndShownFromFirstPlace() throws Exception {
        // Type "1" lists the past contribution boards.
        Activity issues = open(ContributionHistoryListActivity.class,
                intent(ContributionHistoryListActivity.class).putExtra("type", "1"));
        row(waitForText(issues, "第5期")).performClick();
        Intent issue = shadowOf(issues).getNextStartedActivity();
        assertEquals(ContributionListActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals("55", issue.getStringExtra("his_id"));
        // The issue is passed on both as his_id and as the body_title shown on the board.
        assertEquals("第5期", issue.getStringExtra("body_title"));

        Activity board = open(ContributionListActivity.class, issue);
        View first = row(waitForText(board, "往期第一"));
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_id)).getText().toString());
        // A past board hides the history button that the current board shows.
        assertEquals(View.GONE, board.findViewById(R.id.iv_his).getVisibility());
        assertTrue(waitForRequest(server, "/app/paihang/history_detail", 0).contains("id=55"));
    }

    @Test
    public void myContributionRecordShowsTheTotalAndFiltersByKind() throws Exception {
        Activity mine = open(ContributionMyListActivity.class, intent(ContributionMyListActivity.class));
        waitForText(mine, "违规扣除");
        assertEquals("66", text(mine, R.id.tv_gx));
        waitForRequest(server, "/app/users/contr_list", 0);
        String first = requests(server, "/app/users/contr_list").get(0);
        // The record first loads with every filter at zero and page 1.
        assertTrue(first, first.contains("type=0") && first.contains("time=0") && first.contains("p=1"));

        // tv_body1 opens the kind dialog; choosing tv_body2 reloads the record with type=-1 and
        // relabels tv_body1 with the chosen kind.
        mine.findViewById(R.id.tv_body1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_body2).performClick();
        StandInServer.idleUntil(() -> last(server, "/app/users/contr_list").contains("type=-1"));
        assertEquals("扣除贡献值", text(mine, R.id.tv_body1));
    }
}
