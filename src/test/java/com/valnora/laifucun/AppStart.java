package com.valnora.laifucun;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way Android would: starts an activity, then keeps the main looper (and its
 * clock) going and opens each activity that the running ones start, until the time is up.
 */
public class AppStart {
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private Activity current;

    public AppStart(Class<? extends Activity> first) {
        current = open(Robolectric.buildActivity(first));
    }

    public AppStart(Class<? extends Activity> first, Intent intent) {
        current = open(Robolectric.buildActivity(first, intent));
    }

    private Activity open(ActivityController<? extends Activity> controller) {
        opened.add(controller.setup());
        return controller.get();
    }

    /** Destroys the screens still standing, so that no timer of theirs asks the server in a later test. */
    public void end() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).destroy();
            }
        }
    }

    /** Lets the app run for the given time of its clock; returns the screen on top at the end. */
    public Activity runFor(Duration time) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
            // The server answers at once, as far as the app's clock goes.
            for (long end = System.currentTimeMillis() + 5_000; StandInServer.appClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = open(Robolectric.buildActivity(cls, next));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }
}
