/*
 * Robolectric checks of the shop screens: the goods list with its banner, sort tabs and price
 * dialog, the two-level category screen, and the search screen with hot words and saved history.
 * Each test drives a view, then checks the resulting goods_list, category or keyword request by
 * path and query text. waitForRequestWith is used where the assertion concerns a request carrying
 * given parameters rather than whichever request came first. Categories flow into search through
 * the cate_id extra, and in each case checked here the goods are requested from page 1.
 */
package com.valnora.laifucun.actview;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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

import static com.valnora.laifucun.Screens.clickRow;
import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.latestDialog;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.waitForRequest;
import static com.valnora.laifucun.Screens.waitForRequestWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The preferred shop (优选商城): its goods with sort and price filter, the categories, and search.
 */
@RunWith(RobolectricTestRunner.class)
public class OptShopScreensTest {
    /**
     * One server is shared across the class, and its request log is cleared before each test.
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
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Before
    public void clearRequests() {
        server.requests.clear();
    }

    @Test
    public void theShopListsGoodsAndOpensThem() throws Exception {
        OptShopActivity shop = open(OptShopActivity.class, null);
        // The banner and the goods are fetched separately, and both must arrive before the rows
        // are used.
        waitForRequest(server, "/app/Uniapp/indexBanner", 0);
        waitForRequest(server, "/app/shop_new/goods_list", 0);
        String request = requests(server, "/app/shop_new/goods_list").get(0);
        // The default list requests the first page with sort order 1 and type 1.
        assertTrue(request, request.contains("p=1") && request.contains("order=1") && request.contains("type=1"));
        // Idles until both the adapter and the banner container are filled, since either response
        // can come back first.
        StandInServer.idleUntil(() -> shop.adapter.getData().size() > 0 && shop.rl_banner.getChildCount() > 0);

        // Row 1 is expected to open goods 501.
        clickRow(shop.recyclerView, 1);
        Intent goods = nextStarted(shop);
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("501", goods.getStringExtra("goods_id"));

        server.requests.clear();
        // The third sort tab switches to order 3 and restarts from page 1.
        shop.ll_body3.performClick();
        waitForRequestWith(server, "/app/shop_new/goods_list", 0, "order=3", "p=1");
    }

    @Test
    public void aPriceRangeFiltersTheGoodsAndResetClearsIt() throws Exception {
        OptShopActivity shop = open(OptShopActivity.class, null);
        StandInServer.idleUntil(() -> shop.adapter.getData().size() > 0);

        server.requests.clear();
        // Opens the price filter dialog. The test keeps it in filter and uses it again after
        // reopening below.
        shop.tv_body4.performClick();
        Dialog filter = latestDialog();
        ((EditText) filter.findViewById(R.id.et_price_di)).setText("10");
        ((EditText) filter.findViewById(R.id.et_price_gao)).setText("50");
        filter.findViewById(R.id.dialog_yes).performClick();
        // The low field maps to xiao and the high field to da, 10 and 50 here.
        waitForRequestWith(server, "/app/shop_new/goods_list", 0, "da=50", "xiao=10", "p=1");
        // Confirming also dismisses the dialog.
        assertFalse(filter.isShowing());

        server.requests.clear();
        shop.tv_body4.performClick();
        // Reset is clicked on the same dialog object. It clears both bounds, which are sent as
        // empty da= and xiao=, and closes the dialog.
        filter.findViewById(R.id.dialog_reset).performClick();
        waitForRequestWith(server, "/app/shop_new/goods_list", 0, "da=", "xiao=", "p=1");
        assertFalse(filter.isShowing());
    }

    @Test
    public void aCategoryLeadsToTheSearchOfItsGoods() throws Exception {
        OptShopClassifyActivity classify = open(OptShopClassifyActivity.class, null);
        // On open, both the first-level list and the second level of its first entry are
        // requested.
        waitForRequest(server, "/app/uniapp/cate_type1", 0);
        waitForRequest(server, "/app/uniapp/cate_type2", 0);
        String request = requests(server, "/app/uniapp/cate_type2").get(0);
        // cate_id 71 belongs to the first first-level category, which is chosen without a click.
        assertTrue(request, request.contains("cate_id=71"));
        StandInServer.idleUntil(() -> classify.classify2Adapter.getData().size() > 0);
        // Selection is kept as a flag on each bean in mList, and the first entry's flag is set
        // when the list loads.
        assertTrue(classify.mList.get(0).isSelect());

        server.requests.clear();
        // Picking row 1 requests its children (cate_id=72) and moves the flag from entry 0 to
        // entry 1.
        clickRow(classify.classifyRecyclerView, 1);
        waitForRequest(server, "/app/uniapp/cate_type2", 0);
        request = requests(server, "/app/uniapp/cate_type2").get(0);
        assertTrue(request, request.contains("cate_id=72"));
        assertTrue(classify.mList.get(1).isSelect() && !classify.mList.get(0).isSelect());

        RecyclerView rows = classify.classify2RecyclerView;
        // Laid out at a fixed size so that the nested rows and their inner lists exist as child
        // views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        RecyclerView kinds = rows.getChildAt(0).findViewById(R.id.recyclerView);
        // The first item of the first group, category 711, opens the search screen with that id.
        kinds.getChildAt(0).findViewById(R.id.item_body).performClick();
        Intent search = nextStarted(classify);
        assertEquals(OptShopSearchHistoryActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("711", search.getStringExtra("cate_id"));

        // Opened with the exact intent that the category screen started.
        OptShopSearchHistoryActivity goods = open(OptShopSearchHistoryActivity.class, search);
        waitForRequest(server, "/app/shop_new/goods_list", 0);
        request = requests(server, "/app/shop_new/goods_list").get(0);
        assertTrue(request, request.contains("cate_id=711") && request.contains("p=1"));
        // The search box shows 东北大米 for category 711, while the goods request filters by cate_id.
        assertEquals("东北大米", ((EditText) goods.findViewById(R.id.et_search)).getText().toString());
        StandInServer.idleUntil(() -> goods.adapter2.getData().size() > 0);
        // The goods area becomes visible once results are bound.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_goods).getVisibility());
    }

    @Test
    public void aSearchIsRememberedAndShowsItsGoods() throws Exception {
        OptShopSearchHistoryActivity search = open(OptShopSearchHistoryActivity.class, null);
        // Hot words come from keyword_list, and two are expected.
        waitForRequest(server, "/app/uniapp/keyword_list", 0);
        StandInServer.idleUntil(() -> search.adapter1.getData().size() == 2);

        ((EditText) search.findViewById(R.id.et_search)).setText("鸡蛋");
        search.findViewById(R.id.tv_search).performClick();
        waitForRequest(server, "/app/shop_new/goods_list", 0);
        String request = requests(server, "/app/shop_new/goods_list").get(0);
        // The typed text is sent percent-encoded as keyword, from page 1.
        assertTrue(request, request.contains("keyword=%E9%B8%A1%E8%9B%8B") && request.contains("p=1"));
        // The query is stored under opt_search_history, and here the stored value equals just this
        // word.
        assertEquals("鸡蛋", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "opt_search_history", ""));
        StandInServer.idleUntil(() -> search.adapter2.getData().size() > 0);
        // The hot-word block is hidden while results are shown.
        assertEquals(View.GONE, search.findViewById(R.id.ll_hot_ci).getVisibility());

        // A hot word is searched at once.
        OptShopSearchHistoryActivity again = open(OptShopSearchHistoryActivity.class,
                intent(OptShopSearchHistoryActivity.class));
        // adapter holds the saved history, now one entry, and adapter1 holds the two hot words.
        StandInServer.idleUntil(() -> again.adapter1.getData().size() == 2 && again.adapter.getData().size() == 1);
        server.requests.clear();
        // Clicking a hot word sends a goods search at once, with that word as the keyword.
        clickRow(again.recyclerView1, 1);
        waitForRequest(server, "/app/shop_new/goods_list", 0);
        request = requests(server, "/app/shop_new/goods_list").get(0);
        assertTrue(request, request.contains("keyword=%E5%B0%8F%E7%B1%B3"));
    }
}
