/*
 * Drives the megaphone screens under Robolectric against a StandInServer shared by the class, with
 * user 7 stored before each test. openDetails loads post 77 and waits for its list to fill, so the
 * detail tests start from a loaded post before liking, commenting on or deleting it. The release
 * tests check which category is preselected and what the publish request carries. That includes an
 * uploaded picture, whose address is built from URL_IMAGE and the key seen in the upload request.
 * The report test walks a nested type dialog that has to be measured and laid out by hand before
 * its rows exist.
 */
package com.valnora.laifucun.actview;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.constant.URLConstant;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.pickPicture;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForRequestWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The megaphone (大喇叭) posts: details with likes, comments and delete; writing one; reporting one.
 */
@RunWith(RobolectricTestRunner.class)
public class MegaphoneScreensTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("screens");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Before
    public void clearRequests() {
        // Keeps get(0) pointing at this test's first request for a path.
        server.requests.clear();
    }

    /**
     * Opens details for article 77, checks the load request, and returns only once adapter_msg has
     * rows, so callers can act on a loaded screen.
     */
    private MegaphoneDetailsActivity openDetails() throws Exception {
        MegaphoneDetailsActivity details = open(MegaphoneDetailsActivity.class,
                intent(MegaphoneDetailsActivity.class, "article_id", "77"));
        waitForRequest(server, "/app/user_next/laba_detail", 0);
        String request = requests(server, "/app/user_next/laba_detail").get(0);
        assertTrue(request, request.contains("article_id=77") && request.contains("user_id=7"));
        StandInServer.idleUntil(() -> details.adapter_msg.getData().size() > 0);
        return details;
    }

    @Test
    public void detailsShowThePostAndItsComments() throws Exception {
        MegaphoneDetailsActivity details = openDetails();
        assertEquals("老赵", text(details, R.id.tv_name));
        // The like count 12 and comment count 4 are the starting values the like and comment tests
        // count up from.
        assertEquals("12", text(details, R.id.tv_zan));
        assertEquals("4", text(details, R.id.tv_msg));
        // The delete button is visible for this post when viewed as user 7.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_del).getVisibility());
        // Comments are requested on their own, first page of article 77; waitForRequestWith takes
        // the parameters the request must contain.
        waitForRequestWith(server, "/app/user_next/laba_ping", 0, "article_id=77", "p=1");
    }

    @Test
    public void aLikeShowsTheNewCount() throws Exception {
        MegaphoneDetailsActivity details = openDetails();
        details.findViewById(R.id.ll_zan).performClick();
        waitForRequest(server, "/app/user_next/laba_zan", 0);
        StandInServer.idleUntil(() -> "点赞成功".equals(toast()));
        // After the success prompt, the shown count goes from 12 to 13.
        assertEquals("13", text(details, R.id.tv_zan));
    }

    @Test
    public void aCommentIsSentAndCounted() throws Exception {
        MegaphoneDetailsActivity details = openDetails();
        details.findViewById(R.id.ll_msg).performClick();
        // Tapping the comment entry opens an input dialog, taken as the newest dialog.
        Dialog comment = latestDialog();
        ((EditText) comment.findViewById(R.id.et_content)).setText("赞成");
        comment.findViewById(R.id.tv_send).performClick();

        waitForRequest(server, "/app/user_next/get_ping", 0);
        String request = requests(server, "/app/user_next/get_ping").get(0);
        // A new comment is sent with parent_id=0; once it succeeds, the shown count goes from 4 to
        // 5.
        assertTrue(request, request.contains("article_id=77") && request.contains("parent_id=0"));
        StandInServer.idleUntil(() -> "5".equals(text(details, R.id.tv_msg)));
    }

    @Test
    public void aConfirmedDeleteClosesThePost() throws Exception {
        MegaphoneDetailsActivity details = openDetails();
        details.findViewById(R.id.tv_del).performClick();
        // Delete first asks for confirmation, and only dialog_yes sends the request.
        latestDialog().findViewById(R.id.dialog_yes).performClick();
        waitForRequest(server, "/app/user_next/laba_delete", 0);
        String request = requests(server, "/app/user_next/laba_delete").get(0);
        assertTrue(request, request.contains("article_id=77"));
        // A successful delete finishes the screen.
        StandInServer.idleUntil(details::isFinishing);
    }

    @Test
    public void aPostIsReleasedUnderTheCategoryTheCallerChose() throws Exception {
        MegaphoneReleaseActivity release = open(MegaphoneReleaseActivity.class,
                intent(MegaphoneReleaseActivity.class, "s_id", "3", "cate_id", "2"));
        waitForRequest(server, "/app/user_next/laba_cate", 0);
        StandInServer.idleUntil(() -> release.adapterType.getData().size() == 3);
        // Three categories load, and the one at index 1 is selected, matching the caller's cate_id
        // 2.
        assertTrue(release.megaphoneTypeBean.getList().get(1).isSelect);

        release.findViewById(R.id.btn_submit).performClick();
        // Empty content is refused before any request is sent.
        assertEquals("内容不能为空", toast());

        ((EditText) release.findViewById(R.id.et_content)).setText("明天停水");
        // Clicking tv_body2 is what makes the request carry quyu=2.
        release.findViewById(R.id.tv_body2).performClick();
        release.findViewById(R.id.btn_submit).performClick();
        waitForRequest(server, "/app/user_next/laba_fabu", 0);
        String request = requests(server, "/app/user_next/laba_fabu").get(0);
        assertTrue(request, request.contains("cate_id=2") && request.contains("cun_id=3")
                && request.contains("quyu=2") && request.contains("photos=&"));

        // The success dialog is recognised by its tv_sure button, and confirming it finishes the
        // screen.
        StandInServer.idleUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_sure) != null);
        latestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(release.isFinishing());
    }

    @Test
    public void aPictureIsUploadedAndItsAddressReleasedWithThePost() throws Exception {
        MegaphoneReleaseActivity release = open(MegaphoneReleaseActivity.class,
                intent(MegaphoneReleaseActivity.class, "s_id", "3", "cate_id", "2"));
        // Picking waits until the token request has gone out.
        waitForRequest(server, "/app/user_laifu/get_qiniu_token", 0);
        File picture = File.createTempFile("picture", ".png");
        // A real 40×30 PNG is written to a temp file so the picked path points at an image that
        // can be decoded.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        pickPicture(release, R.id.btn_select, picture.getPath());

        // Slot 0 of listImg starts as an empty string and holds the picture's address once the
        // upload has finished.
        StandInServer.idleUntil(() -> !release.listImg.get(0).isEmpty());
        // Uploads are logged as lines starting "POST upload key=", followed by the key and a
        // space; exactly one is expected.
        List<String> uploads = server.requests.stream().filter(r -> r.startsWith("POST upload key="))
                .collect(Collectors.toList());
        assertEquals(1, uploads.size());
        // The key is the text after the prefix, up to the first space.
        String key = uploads.get(0).substring("POST upload key=".length()).split(" ")[0];
        // The stored address is URL_IMAGE, a slash, then the key.
        assertEquals(URLConstant.URL_IMAGE + "/" + key, release.listImg.get(0));

        ((EditText) release.findViewById(R.id.et_content)).setText("新桥通车");
        release.findViewById(R.id.tv_body2).performClick();
        release.findViewById(R.id.btn_submit).performClick();
        String request = waitForRequest(server, "/app/user_next/laba_fabu", 0);
        // The address is sent URL-encoded as the photos value; the trailing & makes the match
        // cover the whole value, not just a prefix.
        assertTrue(request, request.contains("photos=" + URLEncoder.encode(URLConstant.URL_IMAGE + "/" + key, "UTF-8") + "&"));
    }

    @Test
    public void withoutACategoryTheThirdTypeIsTaken() throws Exception {
        MegaphoneReleaseActivity release = open(MegaphoneReleaseActivity.class,
                intent(MegaphoneReleaseActivity.class, "s_id", "3"));
        StandInServer.idleUntil(() -> release.adapterType.getData().size() == 3);
        // Without a cate_id extra, the screen takes the third loaded type, whose id is "3".
        assertEquals("3", release.cate_id);
    }

    @Test
    public void aReportNeedsATitleAndATypeAndNamesThePostAndItsAuthor() throws Exception {
        MegaphoneReportActivity report = open(MegaphoneReportActivity.class,
                intent(MegaphoneReportActivity.class, "article_id", "77", "_user_id", "9"));
        waitForRequest(server, "/app/quanzi/jubao_type", 0);
        // The type list must be loaded before the type dialog can offer any rows.
        StandInServer.idleUntil(() -> report.megaphoneReportTypeListBean != null);

        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入举报标题", toast());
        ((EditText) report.findViewById(R.id.et_title)).setText("虚假");
        report.findViewById(R.id.btn_submit).performClick();
        // Items are checked in order, title first and then type.
        assertEquals("请选择举报类型", toast());

        report.findViewById(R.id.ll_type).performClick();
        // The dialog's outer list holds groups, and each group row has its own inner list of
        // types.
        RecyclerView groups = latestDialog().findViewById(R.id.recyclerView);
        // A RecyclerView creates its child views only when it is laid out, so the outer list is
        // measured and laid out at 1080×1920; without this, getChildAt(0) would find no row.
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1920);
        RecyclerView types = groups.getChildAt(0).findViewById(R.id.recyclerView);
        types.getChildAt(0).findViewById(R.id.tv_title).performClick();
        // Picking the first type of the first group sets the type label.
        assertEquals("虚假信息", text(report, R.id.tv_type));

        ((EditText) report.findViewById(R.id.et_content)).setText("内容不实");
        report.findViewById(R.id.btn_submit).performClick();
        waitForRequest(server, "/app/quanzi/jubao_tj", 0);
        String request = requests(server, "/app/quanzi/jubao_tj").get(0);
        // The chosen type goes out as cate_id=21 and the post as quan_id=77, together with type=2.
        assertTrue(request, request.contains("cate_id=21") && request.contains("quan_id=77")
                && request.contains("bei_user_id=9") && request.contains("type=2"));
    }
}
