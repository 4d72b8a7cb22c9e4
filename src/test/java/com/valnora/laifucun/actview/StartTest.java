/*
 * Drives the app's start from GuideActivity through the splash to the screen it settles on, using
 * AppStart to let time pass and report the top activity. One StandInServer serves "start" for the
 * whole class. Each test first stores a user id, the "baohu_flag" value, or both, in
 * SharedPrefUtility. Those stored values decide whether the start ends on MainActivity or
 * LoginActivity, or waits at the splash for the guide dialog.
 */
package com.valnora.laifucun.actview;

import android.app.Activity;
import android.widget.TextView;

import com.valnora.laifucun.AppStart;
import com.valnora.laifucun.R;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Shared by every test in the class: opened once before the first test and closed after the
     * last.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("start");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void aSavedLoginLeadsToTheMainScreen() throws Exception {
        // A stored user_id counts as a saved login, and "lfc" is the value that accepting the
        // guide dialog writes (see the dialog test), so this start runs with no dialog.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        AppStart app = new AppStart(GuideActivity.class);
        // Five seconds is more than the splash countdown; the countdown test shows the splash
        // still up at two seconds and gone by four.
        Activity top = app.runFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class, top.getClass());

        // The first tab's 福品 page shows the village the stand-in sent.
        top.findViewById(R.id.ll_fupin).performClick();
        // Letting a second pass after the click gives the page's load time to fill the village
        // field before it is read.
        app.runFor(Duration.ofSeconds(1));
        TextView village = top.findViewById(R.id.tv_address_top);
        assertEquals("石桥村", village.getText().toString());
        app.end();
    }

    @Test
    public void theSplashImageWaitsOutItsCountdownUnlessSkipped() throws Exception {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        AppStart app = new AppStart(GuideActivity.class);
        // The splash is still on top after 2 s, and 2 s more (4 s in all) reach MainActivity, so
        // the countdown ends between those two points.
        assertEquals(SplashActivity.class, app.runFor(Duration.ofSeconds(2)).getClass());
        assertEquals(MainActivity.class, app.runFor(Duration.ofSeconds(2)).getClass());

        AppStart skipped = new AppStart(GuideActivity.class);
        // A fresh start is used so the skip happens 500 ms in, well inside the countdown; reaching
        // MainActivity 200 ms after the click shows the skip, not the timer, moved it on.
        Activity splash = skipped.runFor(Duration.ofMillis(500));
        splash.findViewById(R.id.tv_goto).performClick();
        assertEquals(MainActivity.class, skipped.runFor(Duration.ofMillis(200)).getClass());
    }

    @Test
    public void theGuideDialogAcceptedIsRememberedAndTheStartGoesOn() throws Exception {
        // No baohu_flag is stored here, so the guide dialog appears over the splash and holds the
        // start there even after five seconds.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        AppStart app = new AppStart(GuideActivity.class);
        assertEquals(SplashActivity.class, app.runFor(Duration.ofSeconds(5)).getClass());

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        // Accepting stores "lfc", which is the same value the other tests seed to skip the dialog.
        assertEquals("lfc", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "baohu_flag", ""));
        assertEquals(MainActivity.class, app.runFor(Duration.ofSeconds(5)).getClass());
    }

    @Test
    public void theGuideDialogDeclinedEndsTheStart() throws Exception {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        AppStart app = new AppStart(GuideActivity.class);
        Activity splash = app.runFor(Duration.ofSeconds(1));

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_no).performClick();
        // Declining finishes the splash instead of moving on. Five more seconds still leave
        // SplashActivity on top, and the flag stays empty, so nothing is remembered.
        assertTrue(splash.isFinishing());
        assertEquals(SplashActivity.class, app.runFor(Duration.ofSeconds(5)).getClass());
        assertEquals("", SharedPrefUtility.getParam(RuntimeEnvironment.getApplication(), "baohu_flag", ""));
    }

    @Test
    public void withoutALoginTheStartEndsOnTheLoginScreen() throws Exception {
        // The flag is set but no user_id is stored, so the start ends on the login screen instead
        // of the main one.
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        Activity top = new AppStart(GuideActivity.class).runFor(Duration.ofSeconds(5));
        assertEquals(LoginActivity.class, top.getClass());
    }
}
