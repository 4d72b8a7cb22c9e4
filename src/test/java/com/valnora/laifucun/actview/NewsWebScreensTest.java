/*
 * Robolectric checks of the article screen, its full comment list and the four WebView activities.
 * Article tests go through openArticle, which asserts the detail request and waits for
 * newsDetailsBean. A like or a comment is then confirmed by a fresh detail request that follows
 * the action's own request. The WebView tests read what the Robolectric shadow recorded as loaded,
 * and they call the page-facing JavaScript interface from a separate thread through callFromPage.
 * cancelAlbum drives the WebChromeClient file chooser to a cancelled activity result and collects
 * what the page callback received.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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

import java.util.ArrayList;
import java.util.List;

import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.text;
import static com.valnora.laifucun.Screens.toast;
import static com.valnora.laifucun.Screens.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A news article with its likes and comments, the full comment list, and the web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsWebScreensTest {
    /**
     * One server is shared by every test; it is cleared before each test so that index 0 refers to
     * the current test.
     */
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
        // The detail request must carry user_id=7, which comes from this stored value.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Before
    public void clearRequests() {
        server.requests.clear();
    }

    /**
     * Opens article 15 under the category 新闻资讯 and asserts that the detail request carried both
     * the article and the user. It returns once the bean is bound, so callers can assert on the
     * views straight away.
     */
    private NewsDetailsActivity openArticle() throws Exception {
        NewsDetailsActivity news = open(NewsDetailsActivity.class,
                intent(NewsDetailsActivity.class, "article_id", "15", "cate", "新闻资讯"));
        waitForRequest(server, "/app/my_news/detail", 0);
        String request = requests(server, "/app/my_news/detail").get(0);
        assertTrue(request, request.contains("article_id=15") && request.contains("user_id=7"));
        StandInServer.idleUntil(() -> news.newsDetailsBean != null);
        return news;
    }

    @Test
    public void anArticleShowsItsTextCountsAndComments() throws Exception {
        NewsDetailsActivity news = openArticle();
        // The values below come from the server's detail response, and the header joins the cate
        // extra with -内容详情.
        assertEquals("村里通了公交", text(news, R.id.china_newsdetail_title));
        assertEquals("浏览量: 321", text(news, R.id.china_newsdetails_looked));
        assertEquals("8", text(news, R.id.china_rands_zan));
        assertEquals("新闻资讯-内容详情", text(news, R.id.base_head_title));

        // The comment area passes the article id on to the full list.
        news.findViewById(R.id.ll_pinglun).performClick();
        Intent all = nextStarted(news);
        assertEquals(NewsDetailsCommentListActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("15", all.getStringExtra("article_id"));
    }

    @Test
    public void aLikeOrACommentReloadsTheArticle() throws Exception {
        NewsDetailsActivity news = openArticle();
        // Drops the initial detail call so that the detail request seen below is the one caused by
        // the like.
        server.requests.clear();
        news.findViewById(R.id.ll_zan).performClick();
        waitForRequest(server, "/app/my_news/zan", 0);
        // A second detail request after the like shows that the article is reloaded to pick up the
        // new count.
        waitForRequest(server, "/app/my_news/detail", 0);

        server.requests.clear();
        news.findViewById(R.id.china_rands_huifu).performClick();
        // The dialog is looked up again after the screen reopens it, because the first send was
        // refused.
        Dialog comment = latestDialog();
        comment.findViewById(R.id.tv_send).performClick();
        // Empty text is stopped with a toast. The comment request checked below is taken at index
        // 0, so it must be the one that holds the text.
        assertEquals("评论内容不能为空", toast());
        news.findViewById(R.id.china_rands_huifu).performClick();
        comment = latestDialog();
        ((EditText) comment.findViewById(R.id.et_content)).setText("好");
        comment.findViewById(R.id.tv_send).performClick();
        waitForRequest(server, "/app/my_news/comment", 0);
        String request = requests(server, "/app/my_news/comment").get(0);
        // The entered text arrives percent-encoded in the content parameter.
        assertTrue(request, request.contains("article_id=15") && request.contains("content=%E5%A5%BD"));
        waitForRequest(server, "/app/my_news/detail", 0);
    }

    @Test
    public void allCommentsArePagedAndANewOneReloadsThemAndTheArticle() throws Exception {
        // Only the article id is passed, and the list asks for page 1.
        NewsDetailsCommentListActivity list = open(NewsDetailsCommentListActivity.class,
                intent(NewsDetailsCommentListActivity.class, "article_id", "15"));
        waitForRequest(server, "/app/my_news/comment_list", 0);
        String request = requests(server, "/app/my_news/comment_list").get(0);
        assertTrue(request, request.contains("article_id=15") && request.contains("pn=1"));
        // The server's first page has at least two comments, so the empty-state view must be
        // hidden.
        StandInServer.idleUntil(() -> list.adapter.getData().size() >= 2);
        assertEquals(View.GONE, list.findViewById(R.id.tv_nodata).getVisibility());

        // The article screen behind listens for the new comment.
        NewsDetailsActivity news = openArticle();
        // Cleared after both screens have loaded, so the three waits below see only what the new
        // comment set off.
        server.requests.clear();
        list.findViewById(R.id.china_rands_huifu).performClick();
        ((EditText) latestDialog().findViewById(R.id.et_content)).setText("顶");
        latestDialog().findViewById(R.id.tv_send).performClick();
        waitForRequest(server, "/app/my_news/comment", 0);
        // After a new comment the list reloads from its first page rather than appending.
        waitForRequest(server, "/app/my_news/comment_list", 0);
        request = requests(server, "/app/my_news/comment_list").get(0);
        assertTrue(request, request.contains("pn=1"));
        // A detail request here shows that the open article screen reacted to a comment posted
        // from the list.
        waitForRequest(server, "/app/my_news/detail", 0);
    }

    @Test
    public void theWebPagesShowTheirTitleAndContent() {
        // MyWebActivity loads the content extra as a URL and shows the title extra in its header.
        MyWebActivity web = open(MyWebActivity.class,
                intent(MyWebActivity.class, "title", "在线商城", "content", "http://shop.example/shop/"));
        assertEquals("在线商城", text(web, R.id.base_head_title));
        assertEquals("http://shop.example/shop/", shadowOf((WebView) web.findViewById(R.id.webView_link)).getLastLoadedUrl());

        MyWeb1Activity web1 = open(MyWeb1Activity.class, intent(MyWeb1Activity.class, "content", "http://a.example/"));
        // MyWeb1Activity hides the whole header and only loads the URL.
        assertEquals(View.GONE, web1.findViewById(R.id.base_head).getVisibility());
        assertEquals("http://a.example/", shadowOf((WebView) web1.findViewById(R.id.webView_link)).getLastLoadedUrl());

        MyWeb2Activity web2 = open(MyWeb2Activity.class,
                intent(MyWeb2Activity.class, "title", "用户协议", "content", "<p>协议</p>"));
        assertEquals("用户协议", text(web2, R.id.base_head_title));
        // MyWeb2Activity treats content as HTML and loads it as data, so the check reads the data
        // of the last loadDataWithBaseURL call rather than a URL.
        assertEquals("<p>协议</p>", shadowOf((WebView) web2.findViewById(R.id.webView_link)).getLastLoadDataWithBaseURL().data);

        MyWeb3Activity web3 = open(MyWeb3Activity.class,
                intent(MyWeb3Activity.class, "title", "名片", "content", "http://card.example/"));
        // MyWeb3Activity also loads its content as a URL.
        assertEquals("http://card.example/", shadowOf((WebView) web3.findViewById(R.id.webView_link)).getLastLoadedUrl());
    }

    /** Runs call as the page does, on a thread of its own (the WebView's JavaBridge thread), and rethrows what it threw. */
    private static void callFromPage(Runnable call) throws Exception {
        // A one-slot array is used because the lambda can only capture effectively final locals;
        // it carries the throwable out of the thread.
        Throwable[] thrown = {null};
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        }, "JavaBridge");
        bridge.start();
        // join waits for the call to finish, so thrown[0] is settled before it is read.
        bridge.join();
        if (thrown[0] != null) {
            throw new AssertionError("the bridge call threw", thrown[0]);
        }
        // Work that the bridge posted to the main thread runs only once the paused main looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCardPagesShareBridgeOpensTheShareSheet() throws Exception {
        // No avatar is cached or stored, so the share picture fails to load and the sheet opens without it.
        MyGlobal.mYFaceBp = null;
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "face", "");
        MyWebActivity web = open(MyWebActivity.class, intent(MyWebActivity.class, "content", "http://card.example/"));
        // This is the object registered on the WebView under the name appInterface, which page
        // scripts call.
        MyWebActivity.WebAppInterface bridge = (MyWebActivity.WebAppInterface)
                shadowOf((WebView) web.findViewById(R.id.webView_link)).getJavascriptInterface("appInterface");
        // The call goes through callFromPage, so it runs off the main thread with the argument the
        // page would pass.
        callFromPage(() -> bridge.gerenmingpians(5));
        // The sheet is shown asynchronously after the picture load fails, so the test idles until
        // a DialogShare is showing.
        StandInServer.idleUntil(() -> latestDialog() instanceof DialogShare && latestDialog().isShowing());
        assertEquals("分享名片", ((TextView) latestDialog().findViewById(R.id.tv_title)).getText().toString());

        MyWeb3Activity web3 = open(MyWeb3Activity.class, intent(MyWeb3Activity.class, "content", "http://card.example/"));
        MyWeb3Activity.WebAppInterface bridge3 = (MyWeb3Activity.WebAppInterface)
                shadowOf((WebView) web3.findViewById(R.id.webView_link)).getJavascriptInterface("appInterface");
        // The dialog from the first page is still the latest, so it is kept to tell the new sheet
        // apart from it.
        Dialog first = latestDialog();
        callFromPage(() -> bridge3.gerenmingpians(5));
        // Waits for a different DialogShare, which shows that MyWeb3Activity's interface opens its
        // own sheet.
        StandInServer.idleUntil(() -> latestDialog() != first && latestDialog() instanceof DialogShare);
        assertEquals("分享名片", ((TextView) latestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** Opens the page's file input, picks the album and comes back from it without a picture; returns what the page got. */
    private static List<Uri[]> cancelAlbum(Activity web) {
        WebView page = web.findViewById(R.id.webView_link);
        List<Uri[]> got = new ArrayList<>();
        // got::add is passed as the page's ValueCallback, so each value the activity answers with
        // is appended to got. No chooser params are given.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, got::add, null);
        // The chooser is shown as an AlertDialog list, and item 1 is clicked.
        shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
        // The activity that the choice started returns a cancelled result with no data intent.
        shadowOf(web).receiveResult(nextStarted(web), Activity.RESULT_CANCELED, null);
        return got;
    }

    @Test
    public void aCancelledPictureChoiceAnswersThePagesFileInputWithNothing() {
        List<Uri[]> got = cancelAlbum(open(MyWebActivity.class, intent(MyWebActivity.class, "content", "http://a.example/")));
        // There is exactly one answer, and it is null rather than an empty array.
        assertEquals(1, got.size());
        assertNull(got.get(0));
        // The same is checked on MyWeb3Activity.
        got = cancelAlbum(open(MyWeb3Activity.class, intent(MyWeb3Activity.class, "content", "http://card.example/")));
        assertEquals(1, got.size());
        assertNull(got.get(0));
    }
}
