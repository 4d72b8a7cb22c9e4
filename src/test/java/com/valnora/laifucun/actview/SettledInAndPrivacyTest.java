/*
 * Drives SettledInActivity and SettingPrivacyActivity under Robolectric against a StandInServer
 * loaded with the "mine_settings" data, and checks the requests those screens send and what they
 * show. One server is shared by every test in the class. Before acting, tests count the requests
 * already made to a path and pass that count to waitForRequest, so the request their action
 * triggers is told apart from earlier ones. Each test starts with user_id 7 in shared preferences.
 * The address tests instead hand the screen user 8 through its intent. pick and findList find the
 * picker's ListView by walking the view tree and tap a row by its city name.
 */
package com.valnora.laifucun.actview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import com.mic.adressselectorlib.CityInterface;
import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.bean.LoginBean;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.valnora.laifucun.Screens.intent;
import static com.valnora.laifucun.Screens.last;
import static com.valnora.laifucun.Screens.nextStarted;
import static com.valnora.laifucun.Screens.open;
import static com.valnora.laifucun.Screens.param;
import static com.valnora.laifucun.Screens.requests;
import static com.valnora.laifucun.Screens.waitForRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Choosing the village one lives in (the five-level picker after a first login) and the privacy
 * switches, through their VMs and models to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettledInAndPrivacyTest {
    /**
     * Started once for the class and shared by all its tests, which is why tests count a path's
     * requests before acting instead of assuming none were made.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("mine_settings");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void login() {
        // Every test runs as user 7 unless the screen is given another user in its intent; the
        // privacy test checks that 7 is what is sent.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
    }

    /** Taps the place called name in the picker's current list. */
    private static void pick(SettledInActivity screen, String name) {
        // The list lies somewhere inside R.id.address, so findList searches that subtree, and it
        // is looked up again on every call because the picker changes its contents from level to
        // level.
        ListView list = findList(screen.findViewById(R.id.address));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are cast to CityInterface and compared on getCityName exactly; the first match
            // is clicked, with a null view because only the position and id are passed on.
            if (name.equals(((CityInterface) list.getAdapter().getItem(i)).getCityName())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        // Reaching here means no row had that name, for example when the next level has not loaded
        // yet, so the test fails and names the place.
        fail("no " + name + " in the picker");
    }

    /**
     * Depth-first search: returns v itself if it is a ListView, otherwise the first ListView among
     * its children in order, or null when there is none; the instanceof check in the loop
     * condition ends the loop at once for leaf views.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static SettledInActivity openAfterLogin() {
        // The user goes in the "data" extra with id 8, unlike the stored 7, so the assertions can
        // tell which id the screen uses.
        LoginBean.InfoData user = new LoginBean.InfoData();
        user.setUser_id("8");
        user.setNickname("新村民");
        SettledInActivity screen = open(SettledInActivity.class, intent(SettledInActivity.class).putExtra("data", user));
        // Runs the main looper's queued work so the screen's start-up posts have run before the
        // first pick.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void aNewUserPicksDownToTheVillageAndIsSavedAndSentToTheMainScreen() throws Exception {
        SettledInActivity screen = openAfterLogin();
        pick(screen, "浙江省");
        pick(screen, "杭州市");
        // Province and city are picked without counting; the region_all count is taken just before
        // the district, whose pick must send a new request carrying area_id 330106.
        int towns = requests(server, "/app/user_laifu/region_all").size();
        pick(screen, "西湖区");
        assertTrue(waitForRequest(server, "/app/user_laifu/region_all", towns).contains("area_id=330106"));
        // The town list arrives asynchronously, so the test idles until its first row reads 留下街道
        // before picking it.
        StandInServer.idleUntil(() -> "留下街道".equals(((CityInterface) findList(screen.findViewById(R.id.address)).getAdapter().getItem(0)).getCityName()));
        int villages = requests(server, "/app/user_laifu/cun_all").size();
        pick(screen, "留下街道");
        String cun = waitForRequest(server, "/app/user_laifu/cun_all", villages);
        // The cun_all request must carry the intent's user 8 and the chosen town's id 5001.
        assertTrue(cun, cun.contains("user_id=8") && cun.contains("region_id=5001"));
        StandInServer.idleUntil(() -> "石桥村".equals(((CityInterface) findList(screen.findViewById(R.id.address)).getAdapter().getItem(0)).getCityName()));
        pick(screen, "石桥村");

        int saves = requests(server, "/app/user_laifu/set_info").size();
        // With all five levels chosen, the confirm button sends set_info with user 8 and the
        // village's cun_id 9001.
        screen.findViewById(R.id.dialog_yes).performClick();
        String save = waitForRequest(server, "/app/user_laifu/set_info", saves);
        assertEquals("8", param(save, "user_id"));
        assertEquals("9001", param(save, "cun_id"));
        // After saving, the screen finishes and starts MainActivity, and the stored user_id
        // becomes 8, replacing the 7 written by login().
        StandInServer.idleUntil(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("8", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "user_id", ""));
    }

    @Test
    public void anIncompleteAddressIsRefusedWithoutARequest() throws Exception {
        SettledInActivity screen = openAfterLogin();
        pick(screen, "浙江省");
        pick(screen, "杭州市");
        // Only province and city are chosen, so confirming must give a toast and send no set_info.
        int saves = requests(server, "/app/user_laifu/set_info").size();
        screen.findViewById(R.id.dialog_yes).performClick();
        assertEquals("请选择完整地址", ShadowToast.getTextOfLatestToast());
        // Idling after the toast lets any queued work run before the count is compared, so a late
        // request would still be caught.
        ShadowLooper.idleMainLooper();
        assertEquals(saves, requests(server, "/app/user_laifu/set_info").size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void thePrivacySwitchesShowTheSavedSettingsAndSendAChange() throws Exception {
        // Opening the screen fetches user_yinsi for user 7; in the server data switch1 is off and
        // switch2 and switch3 are on.
        SettingPrivacyActivity screen = open(SettingPrivacyActivity.class, intent(SettingPrivacyActivity.class));
        Switch visitors = screen.findViewById(R.id.switch1);
        Switch fans = screen.findViewById(R.id.switch2);
        // Waits on the fans switch, because it only turns on once the answer has been applied.
        StandInServer.idleUntil(fans::isChecked);
        assertTrue(last(server, "/app/user_next/user_yinsi").contains("user_id=7"));
        assertFalse(visitors.isChecked());
        assertTrue(((Switch) screen.findViewById(R.id.switch3)).isChecked());

        // Turning the visitor switch on sends set_info with set_visitor=2 while set_fensi and
        // set_guan stay empty, so only the changed setting is filled in.
        visitors.setChecked(true);
        StandInServer.idleUntil(() -> last(server, "/app/user_laifu/set_info").contains("set_visitor=2"));
        String save = last(server, "/app/user_laifu/set_info");
        assertEquals("7", param(save, "user_id"));
        assertEquals("", param(save, "set_fensi"));
        assertEquals("", param(save, "set_guan"));
    }
}
