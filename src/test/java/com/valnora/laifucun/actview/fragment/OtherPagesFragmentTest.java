/*
 * Tests two fragments by adding each to MainActivity's main_content container under Robolectric.
 * Preferences are seeded before the activity is built. The village-list test waits for a loaded
 * row and checks the query sent to StandInServer. It then clicks two rows: one must show a dialog
 * and start nothing, the other must start VillageOtherDetailsActivity with its cun_id. The ad test
 * checks that hosting AdvFragment alone starts TestContentAllianceActivity. One StandInServer
 * serves the whole class, so its recorded requests build up across tests.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.actview.MainActivity;
import com.valnora.laifucun.actview.VillageOtherDetailsActivity;
import com.valnora.laifucun.adv.TestContentAllianceActivity;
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

import static com.valnora.laifucun.Screens.findText;
import static com.valnora.laifucun.Screens.layoutTall;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pages no tab hosts (OtherVillageFragment, AdvFragment), each put into the main screen's
 * content area as a host would.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherPagesFragmentTest {
    private static StandInServer server;
    private FragmentActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("other_pages");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void openTheMainScreen() {
        // Written before buildActivity so the values are already stored when setup() runs
        // MainActivity's create, start and resume. The cun_id of 12 is the value expected later in
        // the lin_cun query.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "cun_id", "12");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void host(Fragment page) {
        // commitNow applies the transaction at once, so the fragment's view exists as soon as host
        // returns.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_content, page).commitNow();
    }

    @Test
    public void theNeighbourVillagesListOpensAVillageOrSaysNoOneLivesThere() throws Exception {
        OtherVillageFragment page = new OtherVillageFragment();
        host(page);
        View root = page.getView();
        // Polls until a view with the text 西村 is found under the fragment's root. layoutTall is
        // run on the whole window before each search.
        StandInServer.idleUntil(() -> {
            layoutTall(main.getWindow().getDecorView());
            return findText(root, "西村") != null;
        });
        String request = requests(server, "/app/user_laifu/lin_cun").get(0);
        // The request text is the failure message, so a miss shows the query that was actually
        // sent.
        assertTrue(request, request.contains("cun_id=12") && request.contains("p=1"));

        row(findText(root, "空村")).performClick();
        // getNextStartedActivity removes the intent it returns, so null here means this click
        // started nothing at all.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        row(findText(root, "西村")).performClick();
        Intent village = shadowOf(main).getNextStartedActivity();
        assertEquals(VillageOtherDetailsActivity.class.getName(), village.getComponent().getClassName());
        // The 西村 row must pass its village id, 22, as a string extra, not the viewer's own cun_id
        // of 12.
        assertEquals("22", village.getStringExtra("cun_id"));
    }

    @Test
    public void theAdPageOpensTheContentScreen() {
        // Adding the fragment is the only action: the started activity is read straight after
        // commitNow, with no click or idling.
        host(new AdvFragment());
        assertEquals(TestContentAllianceActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
