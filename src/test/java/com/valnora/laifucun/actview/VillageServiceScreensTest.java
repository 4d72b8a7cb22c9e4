package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.layout;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.param;
import static com.valnora.laifucun.Screens.pickPicture;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.type;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForRequestWith;
import static com.valnora.laifucun.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The village's service screens: the aid page, the beautiful-village boards, the phone
 * directory and its post form, and the village introduction with its editor, through their VMs
 * and models to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageServiceScreensTest {
    /**
     * Static and kept for the whole class, so requests from earlier tests may still be on record
     * when a later test counts them.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("village_service");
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
    public void theAidPageShowsItsCategoriesThenItsArticles() throws Exception {
        // Opened without extras; the fixture's first article and the category labels must all be
        // shown.
        Activity aid = open(AidDisabilityListActivity.class, intent(AidDisabilityListActivity.class));
        View article = row(waitForText(aid, "爱心助农活动开始了"));
        assertNotNull(findText(layout(aid), "助农"));
        waitForRequest(server, "/app/article/zhu_list", 0);
        // The first list request asks for pinned articles (istop=1) on page 1.
        String list = requests(server, "/app/article/zhu_list").get(0);
        assertTrue(list, list.contains("istop=1") && list.contains("p=1"));

        // The article row starts the news details screen with article 901 and cate 2.
        article.performClick();
        Intent news = shadowOf(aid).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("901", news.getStringExtra("article_id"));
        assertEquals("2", news.getStringExtra("cate"));

        // The category entry opens the headline list screen, not a single news item.
        row(findText(layout(aid), "助残")).performClick();
        assertEquals(HotHeadLinesListActivity.class.getName(),
                shadowOf(aid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVillageBoardsOpenTheFullBoardWithTheServersRowsAndAVillage() throws Exception {
        Activity boards = open(BeautifulVillageListActivity.class, intent(BeautifulVillageListActivity.class));
        // Lays the page out so its lists have bound their rows; recyclerView2 must then hold the
        // fixture's three items.
        layout(boards);
        assertEquals(3, ((RecyclerView) boards.findViewById(R.id.recyclerView2)).getAdapter().getItemCount());
        // That board's more link passes its title, which the full board then shows in its header.
        boards.findViewById(R.id.tv_more2).performClick();
        Intent more = shadowOf(boards).getNextStartedActivity();
        assertEquals(BeautifulVillageMoreListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("新晋榜", more.getStringExtra("title"));

        Activity board = open(BeautifulVillageMoreListActivity.class, more);
        assertEquals("新晋榜", text(board, R.id.tv_title_body));
        // The full board asks for ranking type 2, page 1, for user 7.
        String list = waitForRequest(server, "/app/ranking_list/get_ranking_list", 0);
        assertEquals("2", param(list, "type"));
        assertEquals("1", param(list, "page"));
        assertEquals("7", param(list, "user_id"));
        View first = row(waitForText(board, "青石桥村"));
        // Two fixture rows come back, and tapping the first starts the village details screen.
        assertEquals(2, ((RecyclerView) board.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        first.performClick();
        assertEquals(BeautifulVillageDetailsActivity.class.getName(),
                shadowOf(board).getNextStartedActivity().getComponent().getClassName());

        // Opened without extras to check only the tab switching: tapping the second tab shows its
        // indicator and hides the first one.
        Activity village = open(BeautifulVillageDetailsActivity.class, intent(BeautifulVillageDetailsActivity.class));
        village.findViewById(R.id.tv_body2).performClick();
        assertEquals(View.VISIBLE, village.findViewById(R.id.view_body2).getVisibility());
        assertEquals(View.GONE, village.findViewById(R.id.view_body1).getVisibility());
    }

    @Test
    public void thePhoneDirectoryDialsSearchesAndDeletes() throws Exception {
        // s_id 12 becomes cun_id on the list request; is_station is 1 because this test uses the
        // delete button.
        Intent caller = intent(ConvenientTelListActivity.class).putExtra("s_id", "12").putExtra("is_station", "1");
        Activity directory = open(ConvenientTelListActivity.class, caller);
        View entry = row(waitForText(directory, "水电维修"));
        waitForRequest(server, "/app/user_laifu/conver_list", 0);
        assertTrue(requests(server, "/app/user_laifu/conver_list").get(0).contains("cun_id=12"));

        // The call button starts a dial intent, not a direct call, with the entry's number as a
        // tel: URI.
        entry.findViewById(R.id.tv_tel_btn).performClick();
        Intent dial = shadowOf(directory).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());

        EditText search = directory.findViewById(R.id.et_content);
        search.setText("维修");
        // An Enter key-up in the search field starts a search, and the reload carries the keyword
        // percent-encoded.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandInServer.idleUntil(() -> last(server, "/app/user_laifu/conver_list").contains("keyword=%E7%BB%B4%E4%BF%AE"));

        // Delete first asks for confirmation; after dialog_yes the delete request carries the
        // entry's id 951.
        row(findText(layout(directory), "水电维修")).findViewById(R.id.tv_del_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        assertTrue(waitForRequest(server, "/app/user_laifu/conver_delete", 0).contains("id=951"));
    }

    @Test
    public void aNewDirectoryEntryOffersItsTypesIsPostedAndTheDirectoryReloads() throws Exception {
        // Here is_station is 0, yet the release button still opens the form and passes the village
        // id on.
        Intent caller = intent(ConvenientTelListActivity.class).putExtra("s_id", "12").putExtra("is_station", "0");
        Activity directory = open(ConvenientTelListActivity.class, caller);
        waitForText(directory, "水电维修");
        directory.findViewById(R.id.iv_release).performClick();
        Intent release = shadowOf(directory).getNextStartedActivity();
        assertEquals("12", release.getStringExtra("s_id"));

        // The form fetches an upload token when it opens; counting first lets the wait match this
        // form's own request.
        int tokens = requests(server, "/app/user_laifu/get_qiniu_token").size();
        Activity form = open(ConvenientTelReleaseActivity.class, release);
        // The type labels come from the fixture, and clicking a label's parent picks that type,
        // which is later posted as cate_id 31.
        TextView repair = waitForText(form, "维修");
        waitForRequest(server, "/app/user_laifu/get_qiniu_token", tokens);
        ((View) repair.getParent()).performClick();

        type(form, R.id.et_title, "家电维修");
        type(form, R.id.et_user, "老王");
        type(form, R.id.et_tel, "13700000002");
        type(form, R.id.et_content, "空调冰箱");
        // Both counts are taken before submitting, so the post and the directory reload that
        // follows must be new requests.
        int loads = requests(server, "/app/user_laifu/conver_list").size();
        int posts = requests(server, "/app/user_laifu/con_fabu").size();
        form.findViewById(R.id.btn_submit).performClick();
        String posted = waitForRequest(server, "/app/user_laifu/con_fabu", posts);
        assertTrue(posted, posted.contains("cate_id=31") && posted.contains("cun_id=12")
                && posted.contains("phone=13700000002") && posted.contains("user_id=7"));

        // Waits for the dialog that shows the success text, not just any latest dialog.
        StandInServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布成功") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(form.isFinishing());
        // Closing the form makes the directory reload from page 1.
        waitForRequestWith(server, "/app/user_laifu/conver_list", loads, "p=1");
    }

    @Test
    public void aDirectoryEntrysPictureIsUploadedAndItsAddressPostedWithIt() throws Exception {
        // The picture is picked only after this form's token request has been recorded.
        int tokens = requests(server, "/app/user_laifu/get_qiniu_token").size();
        ConvenientTelReleaseActivity form = open(ConvenientTelReleaseActivity.class,
                intent(ConvenientTelReleaseActivity.class, "s_id", "12"));
        waitForRequest(server, "/app/user_laifu/get_qiniu_token", tokens);
        // A real 40 by 30 PNG is written so the form receives a readable image file.
        File picture = File.createTempFile("picture", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        pickPicture(form, R.id.btn_select, picture.getPath());
        // The first entry of listImg becomes non-empty once the upload returns an address, so
        // submitting waits for it.
        StandInServer.idleUntil(() -> !form.listImg.get(0).isEmpty());

        type(form, R.id.et_title, "家电维修");
        type(form, R.id.et_user, "老王");
        type(form, R.id.et_tel, "13700000002");
        type(form, R.id.et_content, "空调冰箱");
        int posts = requests(server, "/app/user_laifu/con_fabu").size();
        form.findViewById(R.id.btn_submit).performClick();
        String posted = waitForRequest(server, "/app/user_laifu/con_fabu", posts);
        // The photos parameter must be that address, URL-encoded as UTF-8.
        assertEquals(URLEncoder.encode(form.listImg.get(0), "UTF-8"), param(posted, "photos"));
    }

    @Test
    public void theVillageIntroductionIsEditedByItsStationAndShownAgain() throws Exception {
        // The station caller passes the current text and is_station 1, which shows the edit
        // action.
        Intent caller = intent(CunIntroductionActivity.class).putExtra("s_id", "12")
                .putExtra("content", "石桥村历史悠久").putExtra("is_station", "1");
        Activity intro = open(CunIntroductionActivity.class, caller);
        assertEquals("石桥村历史悠久", text(intro, R.id.tv_content));
        intro.findViewById(R.id.text_right).performClick();
        Intent edit = shadowOf(intro).getNextStartedActivity();
        assertEquals(CunIntroductionEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("12", edit.getStringExtra("s_id"));

        // The editor is opened with the very intent the page started, and it shows the same text.
        Activity editor = open(CunIntroductionEditActivity.class, edit);
        assertEquals("石桥村历史悠久", text(editor, R.id.et_content));
        type(editor, R.id.et_content, "石桥村有座石桥");
        editor.findViewById(R.id.btn_sure).performClick();
        String sent = waitForRequest(server, "/app/user_laifu/cun_intro", 0);
        assertTrue(sent, sent.contains("cun_id=12") && sent.contains("user_id=7"));
        // The introduction page, still open, updates to the new text after the save, before the
        // editor's dialog is closed.
        StandInServer.idleUntil(() -> "石桥村有座石桥".equals(text(intro, R.id.tv_content)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(editor.isFinishing());

        // A visitor opening without content or is_station sees the placeholder, and the edit
        // action is hidden.
        Activity visitor = open(CunIntroductionActivity.class, intent(CunIntroductionActivity.class).putExtra("s_id", "12"));
        assertEquals("暂无简介", text(visitor, R.id.tv_content));
        assertEquals(View.GONE, visitor.findViewById(R.id.text_right).getVisibility());
    }
}
