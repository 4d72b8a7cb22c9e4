package com.valnora.laifucun.actview;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valnora.laifucun.Rev3Screens.awaitRequest;
import static com.valnora.laifucun.Rev3Screens.awaitRequestWith;
import static com.valnora.laifucun.Rev3Screens.extras;
import static com.valnora.laifucun.Rev3Screens.latestDialog;
import static com.valnora.laifucun.Rev3Screens.open;
import static com.valnora.laifucun.Rev3Screens.toast;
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
        server = new StandInServer("rev3_screens");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void clearRequests() {
        server.requests.clear();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MegaphoneDetailsActivity openDetails() throws Exception {
        MegaphoneDetailsActivity details = open(MegaphoneDetailsActivity.class, extras("article_id", "77"));
        String request = awaitRequest(server, "app/user_next/laba_detail");
        assertTrue(request, request.contains("article_id=77") && request.contains("user_id=7"));
        StandInServer.idleUntil(() -> details.adapter_msg.getData().size() > 0);
        return details;
    }

    @Test
    public void detailsShowThePostAndItsComments() throws Exception {
        MegaphoneDetailsActivity details = openDetails();
        assertEquals("老赵", text(details, R.id.tv_name));
        assertEquals("12", text(details, R.id.tv_zan));
        assertEquals("4", text(details, R.id.tv_msg));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_del).getVisibility());
        awaitRequestWith(server, "app/user_next/laba_ping", "article_id=77", "p=1");
    }

    @Test
    public void aLikeShowsTheNewCount() throws Exception {
        MegaphoneDetailsActivity details = openDetails();
        details.findViewById(R.id.ll_zan).performClick();
        awaitRequest(server, "app/user_next/laba_zan");
        StandInServer.idleUntil(() -> "点赞成功".equals(toast()));
        assertEquals("13", text(details, R.id.tv_zan));
    }

    @Test
    public void aCommentIsSentAndCounted() throws Exception {
        MegaphoneDetailsActivity details = openDetails();
        details.findViewById(R.id.ll_msg).performClick();
        Dialog comment = latestDialog();
        ((EditText) comment.findViewById(R.id.et_content)).setText("赞成");
        comment.findViewById(R.id.tv_send).performClick();

        String request = awaitRequest(server, "app/user_next/get_ping");
        assertTrue(request, request.contains("article_id=77") && request.contains("parent_id=0"));
        StandInServer.idleUntil(() -> "5".equals(text(details, R.id.tv_msg)));
    }

    @Test
    public void aConfirmedDeleteClosesThePost() throws Exception {
        MegaphoneDetailsActivity details = openDetails();
        details.findViewById(R.id.tv_del).performClick();
        latestDialog().findViewById(R.id.dialog_yes).performClick();
        String request = awaitRequest(server, "app/user_next/laba_delete");
        assertTrue(request, request.contains("article_id=77"));
        StandInServer.idleUntil(details::isFinishing);
    }

    @Test
    public void aPostIsReleasedUnderTheCategoryTheCallerChose() throws Exception {
        MegaphoneReleaseActivity release = open(MegaphoneReleaseActivity.class, extras("s_id", "3", "cate_id", "2"));
        awaitRequest(server, "app/user_next/laba_cate");
        StandInServer.idleUntil(() -> release.adapterType.getData().size() == 3);
        assertTrue(release.megaphoneTypeBean.getList().get(1).isSelect);

        release.findViewById(R.id.btn_submit).performClick();
        assertEquals("内容不能为空", toast());

        ((EditText) release.findViewById(R.id.et_content)).setText("明天停水");
        release.findViewById(R.id.tv_body2).performClick();
        release.findViewById(R.id.btn_submit).performClick();
        String request = awaitRequest(server, "app/user_next/laba_fabu");
        assertTrue(request, request.contains("cate_id=2") && request.contains("cun_id=3")
                && request.contains("quyu=2") && request.contains("photos=&"));

        StandInServer.idleUntil(() -> latestDialog() != null && latestDialog().findViewById(R.id.tv_sure) != null);
        latestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(release.isFinishing());
    }

    @Test
    public void withoutACategoryTheThirdTypeIsTaken() throws Exception {
        MegaphoneReleaseActivity release = open(MegaphoneReleaseActivity.class, extras("s_id", "3"));
        StandInServer.idleUntil(() -> release.adapterType.getData().size() == 3);
        assertEquals("3", release.cate_id);
    }

    @Test
    public void aReportNeedsATitleAndATypeAndNamesThePostAndItsAuthor() throws Exception {
        MegaphoneReportActivity report = open(MegaphoneReportActivity.class, extras("article_id", "77", "_user_id", "9"));
        awaitRequest(server, "app/quanzi/jubao_type");
        StandInServer.idleUntil(() -> report.megaphoneReportTypeListBean != null);

        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入举报标题", toast());
        ((EditText) report.findViewById(R.id.et_title)).setText("虚假");
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择举报类型", toast());

        report.findViewById(R.id.ll_type).performClick();
        RecyclerView groups = latestDialog().findViewById(R.id.recyclerView);
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1920);
        RecyclerView types = groups.getChildAt(0).findViewById(R.id.recyclerView);
        types.getChildAt(0).findViewById(R.id.tv_title).performClick();
        assertEquals("虚假信息", text(report, R.id.tv_type));

        ((EditText) report.findViewById(R.id.et_content)).setText("内容不实");
        report.findViewById(R.id.btn_submit).performClick();
        String request = awaitRequest(server, "app/quanzi/jubao_tj");
        assertTrue(request, request.contains("cate_id=21") && request.contains("quan_id=77")
                && request.contains("bei_user_id=9") && request.contains("type=2"));
    }
}
