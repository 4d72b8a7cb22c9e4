package com.valnora.laifucun;

import com.valnora.laifucun.base.BaseApplication;

/**
 * The app's application as each test starts it, after the requests that an earlier test's
 * screens left under way have been ended.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            StandInServer.endRequestsUnderWay();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
