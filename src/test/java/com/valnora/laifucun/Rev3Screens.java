package com.valnora.laifucun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnora.laifucun.utils.SharedPrefUtility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Small aids for the screen tests of one reviewer's slice: open a screen as user 7, wait for the
 * stand-in's answers, click a list row, read the requests.
 */
public final class Rev3Screens {

    private Rev3Screens() {
    }

    /** Saves user 7 as logged in and opens the screen with the caller's intent. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        SharedPrefUtility.setParam(RuntimeEnvironment.getApplication(), "user_id", "7");
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    public static Intent extras(String... keysAndValues) {
        Intent intent = new Intent();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    /**
     * Waits until the stand-in has seen a request to path (since the list was last cleared) and
     * returns the first such request line.
     */
    public static String awaitRequest(StandInServer server, String path) throws InterruptedException {
        StandInServer.idleUntil(() -> last(server, path) != null);
        // let the answer reach the screen too
        for (int i = 0; i < 15; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (String request : server.requests) {
            if (request.startsWith("GET /" + path + "?") || request.equals("GET /" + path)) {
                return request;
            }
        }
        return null;
    }

    /**
     * Waits until the stand-in has seen a request to path whose line holds every one of parts,
     * and returns it.
     */
    public static String awaitRequestWith(StandInServer server, String path, String... parts) throws InterruptedException {
        StandInServer.idleUntil(() -> matching(server, path, parts) != null);
        for (int i = 0; i < 15; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return matching(server, path, parts);
    }

    private static String matching(StandInServer server, String path, String... parts) {
        for (String request : server.requests) {
            if (!request.startsWith("GET /" + path + "?")) {
                continue;
            }
            boolean all = true;
            for (String part : parts) {
                all &= request.contains(part);
            }
            if (all) {
                return request;
            }
        }
        return null;
    }

    /** The last request to path, or null. */
    public static String last(StandInServer server, String path) {
        List<String> requests = server.requests;
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).startsWith("GET /" + path + "?") || requests.get(i).equals("GET /" + path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** Lays the list out and clicks the row at the data position. */
    public static void clickRow(RecyclerView rv, int adapterPosition) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(adapterPosition).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
