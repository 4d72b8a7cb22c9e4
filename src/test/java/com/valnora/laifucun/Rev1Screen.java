package com.valnora.laifucun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the screen tests: open a screen as its caller does, lay it out as a phone would,
 * find what the user sees by its text, and read the requests the server stand-in saw.
 */
public final class Rev1Screen {

    private Rev1Screen() {
    }

    /** An intent for cls, as a caller builds it before adding its extras. */
    public static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Creates, starts and shows the screen for the intent. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Measures and lays out the screen on 1080 x 1920, so its lists bind their rows. */
    public static View layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The first shown TextView under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the screen out until a TextView showing text appears; returns it. */
    public static TextView waitForText(Activity activity, String text) throws InterruptedException {
        StandInServer.idleUntil(() -> findText(layout(activity), text) != null);
        return findText(layout(activity), text);
    }

    /** The list row (the child of a RecyclerView) that v sits in, or null. */
    public static View row(View v) {
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** The text a TextView of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The requests the stand-in saw for a path ("/app/x/y"), oldest first. */
    public static List<String> requests(StandInServer server, String path) {
        List<String> found = new ArrayList<>();
        for (String r : server.requests) {
            if (r.startsWith("GET " + path + "?") || r.equals("GET " + path)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The last request for path, or "" when there was none. */
    public static String last(StandInServer server, String path) {
        List<String> found = requests(server, path);
        return found.isEmpty() ? "" : found.get(found.size() - 1);
    }

    /** Waits until the stand-in has seen more than count requests for path; returns the last. */
    public static String waitForRequest(StandInServer server, String path, int count) throws InterruptedException {
        StandInServer.idleUntil(() -> requests(server, path).size() > count);
        return last(server, path);
    }
    /**
     * Waits until one of the requests for path after the first count carries part (a list's
     * reload of its first page, told apart from the load-more requests for later pages).
     */
    public static void waitForRequestWith(StandInServer server, String path, int count, String part)
            throws InterruptedException {
        StandInServer.idleUntil(() -> {
            List<String> found = requests(server, path);
            for (String r : found.subList(Math.min(count, found.size()), found.size())) {
                if (r.contains("?" + part + "&") || r.contains("&" + part + "&") || r.endsWith("?" + part) || r.endsWith("&" + part)) {
                    return true;
                }
            }
            return false;
        });
    }
    /** Waits until the stand-in has seen a request for path; returns the first one. */
    public static String first(StandInServer server, String path) throws InterruptedException {
        StandInServer.idleUntil(() -> !requests(server, path).isEmpty());
        return requests(server, path).get(0);
    }
}
