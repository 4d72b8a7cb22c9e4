/*
 * Robolectric tests for MegaphoneFragment and ReleaseFragment, the megaphone and release tabs of
 * MainActivity. Before each test a fresh MainActivity is built with user 7 and village 12 stored.
 * Tests open a tab, wait through shown() until a text appears on the megaphone page, and click
 * rows found from those texts. They check the laba_list, laba_zan and laba_delete requests
 * recorded by the server and the Intents taken with next().
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.actview.MainActivity;
import com.valnora.laifucun.actview.MegaphoneDetailsActivity;
import com.valnora.laifucun.actview.MegaphoneReleaseActivity;
import com.valnora.laifucun.actview.ReleaseInforMationActivity;
import com.valnora.laifucun.actview.UserHomePageActivity;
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
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The megaphone tab (大喇叭, MegaphoneFragment) and the release tab (ReleaseFragment) of the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MegaphoneFragmentTest {
    private static StandInServer server;
    private FragmentActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("megaphone");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void openTheMainScreen() {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        // Village 12 is stored before the screen is built; both the first laba_list request and
        // the release Intent's s_id are expected to carry it.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "cun_id", "12");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Looks only among the activity's top-level fragments; it returns null until the megaphone tab
     * has been opened.
     */
    private View page() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MegaphoneFragment) {
                return f.getView();
            }
        }
        return null;
    }

    private TextView shown(String text) throws InterruptedException {
        // Layout is repeated and the page looked up afresh on each poll, because the tab's list
        // fills only after the answers arrive.
        StandInServer.idleUntil(() -> {
            layoutTall(main.getWindow().getDecorView());
            return page() != null && findText(page(), text) != null;
        });
        return findText(page(), text);
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theTabLoadsTheCategoriesThenTheFirstCategorysNewsOfTheVillage() throws Exception {
        main.findViewById(R.id.tv_main_tab_megaphone).performClick();
        shown("明天停水");
        String first = requests(server, "/app/user_next/laba_list").get(0);
        // The first news request follows the category load: category 3, type 1, village 12, page
        // 1.
        assertTrue(first, first.contains("cate_id=3") && first.contains("type=1") && first.contains("cun_id=12")
                && first.contains("p=1"));

        row(shown("寻物")).performClick();
        // Picking the 寻物 category asks for category 4. tv_body4 then changes the type to 3 while
        // the category stays 4, as the following assert checks.
        StandInServer.idleUntil(() -> last(server, "/app/user_next/laba_list").contains("cate_id=4"));
        page().findViewById(R.id.tv_body4).performClick();
        StandInServer.idleUntil(() -> last(server, "/app/user_next/laba_list").contains("type=3"));
        assertTrue(last(server, "/app/user_next/laba_list").contains("cate_id=4"));

        page().findViewById(R.id.iv_fabu).performClick();
        Intent release = next();
        assertEquals(MegaphoneReleaseActivity.class.getName(), release.getComponent().getClassName());
        // The release button passes the stored village 12 as s_id.
        assertEquals("12", release.getStringExtra("s_id"));
    }

    @Test
    public void aPostOpensItsDetailsAndItsAuthorAndIsLikedOrDeleted() throws Exception {
        main.findViewById(R.id.tv_main_tab_megaphone).performClick();
        // item is the item_body of the 明天停水 post; row(item) reaches the views beside it, such as
        // the header, like and delete.
        View item = ancestor(shown("明天停水"), R.id.item_body);

        item.performClick();
        Intent details = next();
        assertEquals(MegaphoneDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("81", details.getStringExtra("article_id"));
        row(item).findViewById(R.id.iv_header).performClick();
        assertEquals(UserHomePageActivity.class.getName(), next().getComponent().getClassName());

        row(item).findViewById(R.id.ll_zan).performClick();
        // A like is followed by a reload from page 1; the wait ends when the list request after
        // laba_zan carries p=1.
        StandInServer.idleUntil(() -> after(server, "/app/user_next/laba_zan", "/app/user_next/laba_list").contains("p=1"));
        assertTrue(last(server, "/app/user_next/laba_zan").contains("article_id=81"));

        // The list was reloaded after the like, so it is laid out again and the post's row is
        // found anew before deleting.
        layoutTall(main.getWindow().getDecorView());
        row(findText(page(), "明天停水")).findViewById(R.id.tv_del).performClick();
        // Deletion goes through a confirmation dialog; only dialog_yes sends laba_delete, which is
        // again followed by a reload from page 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        StandInServer.idleUntil(() -> after(server, "/app/user_next/laba_delete", "/app/user_next/laba_list").contains("p=1"));
        assertTrue(last(server, "/app/user_next/laba_delete").contains("article_id=81"));
    }

    @Test
    public void theReleaseTabOpensTheReleaseScreen() throws Exception {
        main.findViewById(R.id.tv_main_tab_release).performClick();
        // The release tab's iv_body exists only once the tab's fragment is shown, so it is awaited
        // before clicking.
        StandInServer.idleUntil(() -> main.findViewById(R.id.iv_body) != null);
        main.findViewById(R.id.iv_body).performClick();
        assertEquals(ReleaseInforMationActivity.class.getName(), next().getComponent().getClassName());
    }
}
