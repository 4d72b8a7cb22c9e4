/*
 * Robolectric tests for two list screens: ZanListActivity, which shows likes and favourites
 * received, and ZuGoodsListActivity, which shows browsing footprints. Both run against one
 * StandInServer opened before the first test and closed after the last. Each test stores user 7,
 * builds its activity and polls with idleUntil, laying out the decor view on each poll, until a
 * known text appears. It then clicks rows or buttons and checks either the Intent started next or
 * the requests the server recorded.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import static com.valnora.laifucun.Screens.after;
import static com.valnora.laifucun.Screens.ancestor;
import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.layoutTall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The likes-received list (收到赞和收藏) and the browsing footprints (浏览足迹).
 */
@RunWith(RobolectricTestRunner.class)
public class ZanZuListTest {
    /**
     * Static, so the single server created in startServer serves every test and stopServer can
     * close it after the last one.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("zan_zu_lists");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Every test runs as user 7; the removal test relies on this when it expects user_id=7 in
        // the delete request.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    @Test
    public void aLikeOpensTheArticleFromItsImageAndTheLikerFromItsRow() throws Exception {
        Activity screen = Robolectric.buildActivity(ZanListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Layout is repeated on each poll because the text only appears once the answer is bound
        // into the list; the wait ends when 小李 is found.
        StandInServer.idleUntil(() -> {
            layoutTall(root);
            return findText(root, "小李") != null;
        });
        // Climbs from the liker's name to its enclosing item_body, so the description, the image
        // and the row click all belong to the same like.
        View item = ancestor(findText(root, "小李"), R.id.item_body);
        assertEquals("收藏了你的动态", ((TextView) item.findViewById(R.id.tv_des)).getText().toString());

        // The image and the row start different screens: article 77 first, then the page of user
        // 9. Each getNextStartedActivity call takes one started Intent, so the checks follow the
        // order of the clicks.
        item.findViewById(R.id.iv_body).performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageTextDetailsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("77", article.getStringExtra("article_id"));

        item.performClick();
        Intent liker = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), liker.getComponent().getClassName());
        assertEquals("9", liker.getStringExtra("_user_id"));
    }

    @Test
    public void aFootprintOpensItsGoodUnlessItIsNoLongerValid() throws Exception {
        Activity screen = Robolectric.buildActivity(ZuGoodsListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        StandInServer.idleUntil(() -> {
            layoutTall(root);
            return findText(root, "失效商品") != null;
        });

        ancestor(findText(root, "失效商品"), R.id.item_body).performClick();
        // The 失效商品 row starts no screen and shows a dialog instead, while 足迹大米 opens goods 31 with
        // shopType 1.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ancestor(findText(root, "足迹大米"), R.id.item_body).performClick();
        Intent good = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("31", good.getStringExtra("goods_id"));
        assertEquals("1", good.getStringExtra("shopType"));
    }

    @Test
    public void selectingAllAndRemovingSendsTheirIdsThenReloads() throws Exception {
        Activity screen = Robolectric.buildActivity(ZuGoodsListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        StandInServer.idleUntil(() -> {
            layoutTall(root);
            return findText(root, "足迹大米") != null;
        });

        // text_right must be clicked first: it makes the ll_bottom bar visible, and that bar holds
        // the select-all box and the remove button.
        screen.findViewById(R.id.text_right).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom).getVisibility());
        ((CheckBox) screen.findViewById(R.id.cb_all)).setChecked(true);
        screen.findViewById(R.id.iv_cancel).performClick();
        // The wait ends once after(...) over the delete and list paths contains p=1. The last
        // delete request must then name both footprints 5 and 6, joined by an encoded comma (%2C),
        // together with user 7.
        StandInServer.idleUntil(() -> after(server, "/app/goods/zuji_delete", "/app/goods/zuji_list").contains("p=1"));
        String removed = last(server, "/app/goods/zuji_delete");
        assertTrue(removed, removed.contains("id=5%2C6") && removed.contains("user_id=7"));
    }
}
