package com.valnora.laifucun.actview;

import com.valnora.laifucun.AppStart;
import com.valnora.laifucun.StandInServer;
import com.valnora.laifucun.utils.SharedPrefUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;

/**
 * A splash answered with ad_type 1 asks the ad SDK for its splash ad, with no countdown of its
 * own; the SDK serving none sends the start straight on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void aSplashAdThatFailsToLoadGoesStraightOn() throws Exception {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "baohu_flag", "lfc");
        try (StandInServer server = new StandInServer("splash_ad")) {
            assertEquals(MainActivity.class, new AppStart(GuideActivity.class).runFor(Duration.ofSeconds(1)).getClass());
        }
    }
}
