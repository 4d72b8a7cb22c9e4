/*
 * Drives the village search, discovery search and service ranking screens under Robolectric,
 * checking the request lines each action sends to StandInServer and the extras of each activity
 * started from a result. Tests share one server, log in as user 7, take requests.size() as a mark
 * before an action and wait with idleUntil until find sees the expected request after it. Follow
 * buttons are checked through followThenReload, which needs a follow request and then a page-1
 * reload of the list that showed the followed item. Result rows are laid out with layOut before
 * being clicked so that getChildAt can reach them.
 */
package com.valnora.laifucun.actview;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mic.adressselectorlib.CityInterface;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valnora.laifucun.actview.PostDetailsScreensTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The finding screens: followed, demonstration and all villages (SearchCunActivity), the
 * discovery search over five kinds of results (SearchFaXianActivity) and the village service
 * ranking (ServiceRankingActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    /**
     * Shared by every test, so matches are searched only from a mark taken before each action.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("search");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Every test runs as user 7, and the followed-villages request is checked for user_id=7.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    /** The first request at or after index from to the path whose line holds every part. */
    private static String find(int from, String path, String... parts) {
        for (int i = from; i < server.requests.size(); i++) {
            String r = server.requests.get(i);
            // Exact path plus a question mark, so requests without a query or to a longer path are
            // skipped.
            boolean all = r.startsWith("GET " + path + "?");
            for (String part : parts) {
                // Each part must equal a whole pair of the query: &keyword=%E6%98%A5&p=1& holds
                // &p=1&, but a query with p=12 would not, and parts are compared in their
                // percent-encoded form.
                all &= ("&" + r.substring(r.indexOf('?') + 1) + "&").contains("&" + part + "&");
            }
            if (all) {
                return r;
            }
        }
        return null;
    }

    private static void followThenReload(int mark, String follow, String reloadPath) throws Exception {
        // The reload must come at or after the follow request, so a reload of reloadPath sent
        // before the follow does not end the wait; the inner find runs only once the first has
        // found the follow.
        StandInServer.idleUntil(() -> find(mark, "/app/yong/guan") != null
                && find(server.requests.indexOf(find(mark, "/app/yong/guan")), reloadPath, "p=1") != null);
        String guan = find(mark, "/app/yong/guan");
        // contains is a plain substring test here, unlike the whole-pair match of find, and the
        // request line is the failure message.
        assertTrue(guan, guan.contains(follow));
    }

    @Test
    public void myVillagesShowMineAndTheFollowedOnes() throws Exception {
        // Taken before the activity exists so its start-up request is counted.
        int mark = server.requests.size();
        SearchCunActivity search = Robolectric.buildActivity(SearchCunActivity.class).setup().get();
        // Waits both for an entry in the followed list and for cun_id, since the header checks and
        // the clicks below use both.
        StandInServer.idleUntil(() -> search.adapter_guan.getData().size() >= 1 && search.cun_id != null);

        assertEquals("我的村", search.tv_cun_name.getText().toString());
        assertEquals("120", search.tv_cun_number.getText().toString());
        assertNotNull(find(mark, "/app/laifu/cun_guan_list", "p=1", "user_id=7"));
        // The name opens the user's own village, id 200, while a row of the followed list opens
        // VillageOtherDetailsActivity with that row's id, 201.
        search.tv_cun_name.performClick();
        assertEquals("200", shadowOf(search).getNextStartedActivity().getStringExtra("cun_id"));
        layOut(search.recyclerView);
        search.recyclerView.getChildAt(0).findViewById(R.id.item_body).performClick();
        Intent village = shadowOf(search).getNextStartedActivity();
        assertEquals(VillageOtherDetailsActivity.class.getName(), village.getComponent().getClassName());
        assertEquals("201", village.getStringExtra("cun_id"));
    }

    @Test
    public void followingADemonstrationVillageReloadsThatTab() throws Exception {
        SearchCunActivity search = Robolectric.buildActivity(SearchCunActivity.class).setup().get();
        int mark = server.requests.size();
        // The second tab loads the demonstration villages from page 1 and shows them in their own
        // list.
        search.tv_body2.performClick();
        StandInServer.idleUntil(() -> search.adapter_sfc.getData().size() >= 1);
        assertNotNull(find(mark, "/app/yong/mf_cun_list", "p=1"));
        assertEquals(View.VISIBLE, search.recyclerView_sfc.getVisibility());

        layOut(search.recyclerView_sfc);
        // Taken after the tab load so only the follow and the reload after it are matched.
        int follow = server.requests.size();
        search.recyclerView_sfc.getChildAt(0).findViewById(R.id.tv_guan).performClick();
        followThenReload(follow, "b_user_id=202", "/app/yong/mf_cun_list");
        // The follow request carries type_id=2, as it does for a village found by the discovery
        // search.
        assertTrue(find(follow, "/app/yong/guan").contains("type_id=2"));
    }

    @Test
    public void allVillagesOffersTheProvincesToPickFrom() throws Exception {
        SearchCunActivity search = Robolectric.buildActivity(SearchCunActivity.class).setup().get();
        // Waits for the first load to finish before switching to the third tab.
        StandInServer.idleUntil(() -> search.cun_id != null);

        search.tv_body3.performClick();

        assertEquals(View.VISIBLE, search.ll_body3.getVisibility());
        assertEquals(View.GONE, search.ll_body1.getVisibility());
        // The address view's third child is the list of places, reached by position, so this
        // lookup depends on the child order inside the address view.
        ListView places = (ListView) ((ViewGroup) search.findViewById(R.id.address)).getChildAt(2);
        assertEquals(2, places.getAdapter().getCount());
        assertEquals("浙江省", ((CityInterface) places.getAdapter().getItem(0)).getCityName());

        // Picking the first province replaces the list's items with that province's cities.
        places.performItemClick(null, 0, 0);
        assertEquals("杭州市", ((CityInterface) places.getAdapter().getItem(0)).getCityName());
    }

    private SearchFaXianActivity openSearch(String keyword) {
        SearchFaXianActivity search = Robolectric.buildActivity(SearchFaXianActivity.class).setup().get();
        search.et_search.setText(keyword);
        return search;
    }

    @Test
    public void theDiscoverySearchRunsOnlyWhenAskedAndOpensWhatItFinds() throws Exception {
        int mark = server.requests.size();
        SearchFaXianActivity search = openSearch("春");
        // The condition already holds; the call only gives queued work a turn before the check
        // that typing alone sent no search.
        StandInServer.idleUntil(() -> true);
        assertNull(find(mark, "/app/user_next/faxian_new"));

        search.tv_search.performClick();
        StandInServer.idleUntil(() -> search.adapter_video.getData().size() >= 2);
        // The keyword is sent percent-encoded as UTF-8, so the part is written in that form.
        assertNotNull(find(mark, "/app/user_next/faxian_new", "keyword=%E6%98%A5", "p=1"));
        layOut(search.recyclerView);
        // Results of different kinds open different screens: the first row opens the video list
        // with type 2 and its article id, and the second opens the image-and-text details.
        search.recyclerView.getChildAt(0).performClick();
        Intent video = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("2", video.getStringExtra("type"));
        assertEquals("301", video.getStringExtra("article_id"));
        search.recyclerView.getChildAt(1).performClick();
        Intent article = shadowOf(search).getNextStartedActivity();
        assertEquals(ImageTextDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("302", article.getStringExtra("article_id"));
    }

    @Test
    public void theGoodsTabFindsGoodsAndOpensThem() throws Exception {
        SearchFaXianActivity search = openSearch("蜂蜜");
        // Taken after the keyword is typed and before the tab switch, which by itself sends the
        // goods search.
        int mark = server.requests.size();
        search.tv_title_body2.performClick();
        StandInServer.idleUntil(() -> search.adapter_goods.getData().size() >= 1);
        // The goods search carries the keyword and type=1; no page is checked.
        assertNotNull(find(mark, "/app/shop_new/goods_list", "keyword=%E8%9C%82%E8%9C%9C", "type=1"));

        layOut(search.recyclerView);
        search.recyclerView.getChildAt(0).performClick();
        Intent goods = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("401", goods.getStringExtra("goods_id"));
        // The goods screen gets two differently named extras, shop_type 0 and shopType 1.
        assertEquals("0", goods.getStringExtra("shop_type"));
        assertEquals("1", goods.getStringExtra("shopType"));
    }

    @Test
    public void followingAFoundVillageRunsTheSearchAgain() throws Exception {
        SearchFaXianActivity search = openSearch("村");
        search.tv_title_body3.performClick();
        StandInServer.idleUntil(() -> search.adapter_cun.getData().size() >= 1);

        layOut(search.recyclerView);
        int mark = server.requests.size();
        search.recyclerView.getChildAt(0).findViewById(R.id.tv_guan).performClick();
        // Following a found village sends the village search again from page 1 on
        // /app/laifu/cun_list.
        followThenReload(mark, "b_user_id=203", "/app/laifu/cun_list");
        assertTrue(find(mark, "/app/yong/guan").contains("type_id=2"));
    }

    @Test
    public void foundUsersCanBeFollowedOrOpened() throws Exception {
        SearchFaXianActivity search = openSearch("王");
        search.tv_title_body4.performClick();
        StandInServer.idleUntil(() -> search.adapter_user.getData().size() >= 1);

        layOut(search.recyclerView);
        // The row is kept so that its follow button can be clicked after the open check.
        View row = search.recyclerView.getChildAt(0);
        row.findViewById(R.id.item_body).performClick();
        Intent user = shadowOf(search).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("9", user.getStringExtra("_user_id"));
        int mark = server.requests.size();
        row.findViewById(R.id.tv_guan).performClick();
        followThenReload(mark, "b_user_id=9", "/app/laifu/user_list");
    }

    @Test
    public void theTopicsTabSearchesTopics() throws Exception {
        SearchFaXianActivity search = openSearch("春");
        int mark = server.requests.size();
        search.tv_title_body5.performClick();
        StandInServer.idleUntil(() -> search.adapter_huati.getData().size() >= 1);

        assertNotNull(find(mark, "/app/user_next/huati_list", "keyword=%E6%98%A5", "p=1"));
        // The indicator under the fifth tab shows and the first tab's hides.
        assertEquals(View.VISIBLE, search.view_title_body5.getVisibility());
        assertEquals(View.GONE, search.view_title_body1.getVisibility());
    }

    @Test
    public void theRankingLoadsForTheFirstProvinceAndFollowsTabsAndProvinces() throws Exception {
        int mark = server.requests.size();
        ServiceRankingActivity ranking = Robolectric.buildActivity(ServiceRankingActivity.class).setup().get();
        StandInServer.idleUntil(() -> ranking.adapter.getData().size() >= 1);
        // The first load uses province id 11, type=4 and status=5 from page 1, and the explanation
        // text matches that type.
        assertNotNull(find(mark, "/app/paihang/pahang_service", "sheng_id=11", "type=4", "p=1", "status=5"));
        assertEquals("按服务次数排名", ranking.shuoming);
        layOut(ranking.recyclerView);
        ranking.recyclerView.getChildAt(0).performClick();
        assertEquals("204", shadowOf(ranking).getNextStartedActivity().getStringExtra("cun_id"));

        // Each switch takes its own mark, so the province check needs a request sent after the tab
        // change that still carries type=3.
        int week = server.requests.size();
        ranking.findViewById(R.id.ll_center_2).performClick();
        StandInServer.idleUntil(() -> find(week, "/app/paihang/pahang_service", "type=3", "p=1") != null);
        int province = server.requests.size();
        // The second province entry, id 13, keeps the tab's type=3 in the new request.
        ranking.ll_goods_classiy.getChildAt(1).performClick();
        StandInServer.idleUntil(() -> find(province, "/app/paihang/pahang_service", "sheng_id=13", "type=3", "p=1") != null);
    }
}
